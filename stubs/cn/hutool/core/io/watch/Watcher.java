/*
 * Stands in for hutool's Watcher (hutool-all stays off the class path): told of each kind of file
 * event under a watched path.
 */
package cn.hutool.core.io.watch;

import java.nio.file.Path;
import java.nio.file.WatchEvent;

public interface Watcher {
    void onCreate(WatchEvent<?> event, Path currentPath);

    void onModify(WatchEvent<?> event, Path currentPath);

    void onDelete(WatchEvent<?> event, Path currentPath);

    void onOverflow(WatchEvent<?> event, Path currentPath);
}
