/*
 * An empty public class that declares no fields, methods or constructors.
 */
package com.pelbelio.app;

public class DataBindingTriggerClass {
}
