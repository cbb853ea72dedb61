// Replacement for Cicerone 5.1 (not served by any registry): command that leaves the current screen.
package ru.terrakok.cicerone.commands;

public class Back implements Command {
}
