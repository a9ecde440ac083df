/*
 * Reads CPU time counters from text files and converts them to milliseconds. readCpuTimes takes
 * the first line of one file, checks its label, and sums its leading numeric columns through
 * sumFields: the first three for user time and the first eight for system time, so the second
 * total includes the first. readThreadJiffies reads a file built from a pid and adds its fields 13
 * and 14. Every count passes through jiffiesToMillis, and readFileText supplies all file contents.
 */
package app.download.ipc;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class CpuStats {
    private static final int systemTimeIndex = 8;
    private static final int userTimeIndex = 3;

    public static long[] readCpuTimes() {
        long userTime = 0;
        long systemTime = 0;
        // Only the first line is used; when the prefix checks fail both totals stay 0 and the
        // result is [0, 0].
        String firstLine = readFileText(StringCrypto.decryptString("")).split("\n")[0];
        if (firstLine.indexOf(StringCrypto.decryptString("")) == 0) {
            // Splitting on a single space turns runs of spaces into empty tokens, which sumFields
            // skips as unparsable.
            String[] cols = firstLine.split(" ");
            if (cols[0].startsWith(StringCrypto.decryptString(""))) {
                userTime = sumFields(cols, 3);
                systemTime = sumFields(cols, systemTimeIndex);
            }
        }
        // Index 0 is user time and index 1 system time, both in milliseconds.
        return new long[]{jiffiesToMillis(userTime), jiffiesToMillis(systemTime)};
    }

    // Sums the first numeric columns after the label, skipping unparsable ones.
    private static long sumFields(String[] cols, int amount) {
        long total = 0;
        // The length check counts empty tokens too, so it can pass even when fewer than amount
        // numbers follow; the sum then covers those present.
        if (cols == null || cols.length < amount + 1 || !cols[0].startsWith(StringCrypto.decryptString(""))) {
            return 0;
        }
        int collected = 0;
        // For tokens label, 5, empty, 7, 9 and amount 3 the total is 5 + 7 + 9 = 21; with amount 2
        // it is 12.
        for (int i = 1; i < cols.length && collected < amount; i++) {
            try {
                total += Long.parseLong(cols[i]);
                collected++;
            } catch (NumberFormatException e) {
            }
        }
        return total;
    }

    /**
     * Returns -1 when the text has 15 or fewer fields or when any step throws, including a parse
     * failure; a missing file yields an empty text and so -1.
     */
    public static long readThreadJiffies(int pid) {
        try {
            String[] stats = readFileText(StringCrypto.decryptString("") + pid + StringCrypto.decryptString("")).split(StringCrypto.decryptString(""));
            if (stats.length > 15) {
                return jiffiesToMillis(Long.parseLong(stats[13]) + Long.parseLong(stats[14]));
            }
            return -1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Fixed at 10 ms per tick, that is 100 ticks per second; 250 ticks give 2500 ms.
     */
    private static long jiffiesToMillis(long jiffies) {
        return 10 * jiffies;
    }

    /**
     * Reads and parses the whole file again on each call.
     */
    public static long readSystemTime() {
        return readCpuTimes()[1];
    }

    /**
     * Returns an empty string for a missing path or a directory; otherwise every line gets a
     * trailing newline.
     */
    public static String readFileText(String filename) {
        String ret = "";
        File f = new File(filename);
        if (!f.exists() || f.isDirectory()) {
            return "";
        }
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            fis = new FileInputStream(f);
            if (fis != null) {
                isr = new InputStreamReader(fis);
                br = new BufferedReader(isr);
                StringBuilder buf = new StringBuilder();
                while (true) {
                    String text = br.readLine();
                    if (text == null) {
                        break;
                    }
                    buf.append(text).append("\n");
                }
                ret = buf.toString();
            }
            // Each close has its own try so one failing close does not skip the others.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e2) {
                }
            }
            if (br == null) {
                return ret;
            }
            try {
                br.close();
                return ret;
            } catch (IOException e3) {
                return ret;
            }
        } catch (IOException e4) {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e5) {
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e6) {
                }
            }
            if (br == null) {
                return ret;
            }
            try {
                br.close();
                return ret;
            } catch (IOException e7) {
                return ret;
            }
        } catch (Throwable th) {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e8) {
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e9) {
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e10) {
                }
            }
            throw th;
        }
    }
}
