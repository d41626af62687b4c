/*
 * Formats a byte count with two decimals and a unit of at most GB.
 */
package format;

import java.util.Locale;

public final class SizeFormatter {
    /** The size in B, KB, MB or GB: 1536 gives 1.50KB. */
    public static String formatSize(long size) {
        if (size < 1024) return size + "B";
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        // The loop stops at GB: 2^42 bytes gives 4096.00GB rather than a larger unit.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ROOT, "%.2f%s", value, units[unit]);
    }
}
