/*
 * Callback contract for loading a module fragment selected by a string code.
 */
package com.id.ess.home;

public interface LoadModuleListnerInterface {
    void loadModuleFragment(String code);
}
