// Stands in for hutool-core 5.8's cn.hutool.core.text.csv.CsvRowHandler: handles each row read.
package cn.hutool.core.text.csv;

public interface CsvRowHandler {
    void handle(CsvRow row);
}
