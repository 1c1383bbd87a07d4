/*
 * Mutable holder of a size and a memory-mapped buffer, set directly by callers.
 */
package app.haptic;

import java.nio.MappedByteBuffer;

public class SampleBuffer {
  public int size;
  public MappedByteBuffer buffer;
}
