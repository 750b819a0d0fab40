/*
 * Stands in for hutool's WatchAction (hutool-all stays off the class path): what to do with one
 * file event.
 */
package cn.hutool.core.io.watch;

import java.nio.file.Path;
import java.nio.file.WatchEvent;

public interface WatchAction {
    void doAction(WatchEvent<?> event, Path currentPath);
}
