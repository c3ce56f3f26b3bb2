// Stands in for AndroidAutoSize's Subunits (me.jessyan.autosize.unit): the subunit that is adapted.
package me.jessyan.autosize.unit;

public enum Subunits {
    MM
}
