// Replacement for Cicerone 5.1 (not served by any registry): the navigation calls as command sequences.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

public class Router extends BaseRouter {

    /** Opens the screen on top of the current one. */
    public void navigateTo(Screen screen) {
        executeCommands(new Forward(screen));
    }

    /** Clears the chain and makes the screen its root. */
    public void newRootScreen(Screen screen) {
        executeCommands(new BackTo(null), new Replace(screen));
    }

    /** Returns to the screen in the chain, or to the root when it is not there. */
    public void backTo(Screen screen) {
        executeCommands(new BackTo(screen));
    }

    /** Clears the chain and leaves its root. */
    public void finishChain() {
        executeCommands(new BackTo(null), new Back());
    }

    /** Leaves the current screen. */
    public void exit() {
        executeCommands(new Back());
    }
}
