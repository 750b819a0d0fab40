// Stands in for hutool-core 5.8's cn.hutool.core.text.csv.CsvRow: one row of CSV fields.
package cn.hutool.core.text.csv;

import java.util.ArrayList;
import java.util.List;

public class CsvRow extends ArrayList<String> {
    public CsvRow(List<String> fields) {
        super(fields);
    }
}
