// Replacement for Cicerone 5.1 (not served by any registry): a navigation command.
package ru.terrakok.cicerone.commands;

public interface Command {
}
