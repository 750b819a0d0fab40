/*
 * Stands in for hutool's WatchServer (hutool-all stays off the class path): only the shrunk build's
 * static a, the action that hands an event to the watcher method for its kind.
 */
package cn.hutool.core.io.watch;

import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;

public class WatchServer {
    public static void a(Watcher watcher, WatchEvent<?> event, Path currentPath) {
        WatchEvent.Kind<?> kind = event.kind();
        if (kind == StandardWatchEventKinds.ENTRY_CREATE) {
            watcher.onCreate(event, currentPath);
        } else if (kind == StandardWatchEventKinds.ENTRY_MODIFY) {
            watcher.onModify(event, currentPath);
        } else if (kind == StandardWatchEventKinds.ENTRY_DELETE) {
            watcher.onDelete(event, currentPath);
        } else if (kind == StandardWatchEventKinds.OVERFLOW) {
            watcher.onOverflow(event, currentPath);
        }
    }
}
