// Replacement for Cicerone 5.1 (not served by any registry): where a screen attaches and detaches its navigator.
package ru.terrakok.cicerone;

public interface NavigatorHolder {
    void setNavigator(Navigator navigator);

    void removeNavigator();
}
