/*
 * Mutable holder pairing a memory-mapped buffer with a size, both set directly.
 */
package app.haptic;

import java.nio.MappedByteBuffer;

public class FileBufferHolder {
  public MappedByteBuffer buffer;
  public int size;
}
