// Replacement for Cicerone 5.1 (not served by any registry): a screen named by its key.
package ru.terrakok.cicerone;

public abstract class Screen {
    public String getScreenKey() {
        return getClass().getCanonicalName();
    }
}
