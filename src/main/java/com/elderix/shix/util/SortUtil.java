/*
 * Sorts file names or File arrays by the number embedded in each name, ascending, or descending
 * when isDes is true.
 */
package com.elderix.shix.util;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortUtil {

    public static void sortFileByName(File[] files, final boolean isDes) {
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {
                long num1 = extractNumber(file1.getName());
                long num2 = extractNumber(file2.getName());
                return isDes ? Long.compare(num2, num1) : Long.compare(num1, num2);
            }
        });
    }

    public static List<String> sort(List<String> fileNames, final boolean isDes) {
        Collections.sort(fileNames, new Comparator<String>() {
            @Override
            public int compare(String file1, String file2) {
                long num1 = extractNumber(file1);
                long num2 = extractNumber(file2);
                return isDes ? Long.compare(num2, num1) : Long.compare(num1, num2);
            }
        });
        // The list is sorted in place; the returned reference is that same list.
        return fileNames;
    }

    public static long extractNumber(String fileName) {
        long num = 0;
        try {
            // All digits are joined regardless of gaps, so "clip_12_3.mp4" yields 123. A name with
            // no digits, or too many to fit a long, throws and yields 0.
            num = Long.parseLong(fileName.replaceAll("\\.mp4", "").replaceAll("[^\\d]", ""));
        } catch (Exception e) {
        }
        return num;
    }

}
