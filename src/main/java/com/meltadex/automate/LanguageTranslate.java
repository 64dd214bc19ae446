/*
 * Empty class that declares no fields, methods or behaviour.
 */
package com.meltadex.automate;

public class LanguageTranslate {

}
