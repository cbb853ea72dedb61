// Replacement for Cicerone 5.1 (not served by any registry): applies the router's commands to the screens.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

public interface Navigator {
    void applyCommands(Command[] commands);
}
