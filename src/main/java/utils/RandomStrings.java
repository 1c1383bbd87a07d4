package utils;

import java.util.Random;

/**
 * Класс для генерации строки заданной длины из прописанных английских букв
 */
public class RandomStrings {
    /**
     * One shared generator for every overload that does not take its own Random.
     */
    private static final Random random = new Random();

    /**
     * Passes the characters A-Z a-z 0-9 to the generator.
     * Will only generate these characters.
     *
     * @param length длина нужной строки
     * @return Строка заданной длины
     */
    public static String randomString(int length) {
        // The alphabet has 62 characters, so indices 0 to 61 are drawn and every one is accepted.
        return randomString(length, "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz");
    }

    /**
     * Builds the string from chars[start..end) or, if chars is null, from the
     * character codes start..end, keeping surrogate pairs valid.
     */
    public static String randomString(int length, int start, int end,
                                       final boolean letters, final boolean numbers, final char[] chars, Random random) {
        // Zero length returns before any range handling; a negative length throws.
        if (length == 0) {
            return "";
        } else if (length < 0) {
            throw new IllegalArgumentException("Requested random string length " + length + " is less than 0.");
        } else {
            // Start and end both 0 means no range was given: codes 32 to 122 are used, or the
            // whole int range when neither letters nor numbers are asked for.
            if (start == 0 && end == 0) {
                end = 123;
                start = 32;

                if (!letters && !numbers) {
                    start = 0;
                    end = Integer.MAX_VALUE;
                }
            }

            // The buffer is filled from the last index down; after the decrement, length is the
            // index being written.
            char[] buffer = new char[length];
            // nextInt needs a positive bound, so end must be greater than start.
            int gap = end - start;

            // Example: length 3 writes indices 2, 1, 0.
            while (length-- != 0) {
                char ch;

                if (chars == null) {
                    ch = (char) (random.nextInt(gap) + start);
                } else {
                    ch = chars[random.nextInt(gap) + start];
                }

                if (letters && Character.isLetter(ch)
                        || numbers && Character.isDigit(ch)
                        || !letters && !numbers) {
                    // A low surrogate needs the slot before it for a high surrogate (0xD800 plus 0
                    // to 127), so the pair reads high then low; with only index 0 left the draw is
                    // retried.
                    if (ch >= '\uDC00' && ch <= '\uDFFF') {
                        if (length != 0) {
                            buffer[length] = ch;
                            --length;
                            buffer[length] = (char) (55296 + random.nextInt(128));

                            continue;
                        }

                        ++length;
                        continue;
                    }

                    // A high surrogate goes in the earlier slot, with a low surrogate (0xDC00 plus
                    // 0 to 127) after it; it is retried when only one slot remains.
                    if (ch >= '\uD800' && ch <= '\uDB7F') {
                        if (length != 0) {
                            buffer[length] = (char) (56320 + random.nextInt(128));
                            --length;
                            buffer[length] = ch;

                            continue;
                        }

                        ++length;

                        continue;
                    }

                    // High surrogates from DB80 to DBFF are always rejected and redrawn.
                    if (ch >= '\uDB80' && ch <= '\uDBFF') {
                        ++length;

                        continue;
                    }
                    buffer[length] = ch;

                    continue;
                }

                // A rejected character restores length, so the same slot is drawn again.
                ++length;
            }

            return new String(buffer);
        }
    }

    /**
     * Passes characters from the specified string to the
     * generator. Will only generate characters from that string.
     *
     * @param length  the length of the returned string.
     * @param inChars the set of characters to use in the generation of the
     *                     string.
     * @return the randomly generated string.
     * @throws IllegalArgumentException if <code>length</code> is less than zero.
     */
    public static String randomString(int length, String inChars) {
        // A null string means no alphabet: any code in the full range is accepted.
        return inChars == null ? randomString(length, 0, 0, false, false, null, random) :
                randomString(length, inChars.toCharArray());
    }

    /**
     * Passes characters from the specified array to the
     * generator. Will only generate characters from that array.
     *
     * @param length  the length of the returned string.
     * @param inChars the set of characters to use in the generation of the
     *                     string.
     * @return the randomly generated string.
     * @throws IllegalArgumentException if <code>length</code> is less than zero.
     */
    public static String randomString(int length, char[] inChars) {
        // A non-null array is indexed from 0 to its length, with no letter or digit filter.
        return inChars == null ? randomString(length, 0, 0, false, false, null, random) :
                randomString(length, 0, inChars.length, false, false, inChars, random);
    }
}
