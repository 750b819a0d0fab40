// Stands in for hutool-core 5.8's cn.hutool.core.text.csv.CsvBaseReader: only the shrunk build's
// static c, the row handler of read-all, which adds each row to the list.
package cn.hutool.core.text.csv;

import java.util.List;

public class CsvBaseReader {
    public static void c(List<CsvRow> rows, CsvRow row) {
        rows.add(row);
    }
}
