/*
 * A topic as the API sends it; Serializable because it travels inside SearchFilter.
 */
package com.blastlystudios.modsformcpe.model;

import java.io.Serializable;

public class Topic implements Serializable {
    public long id;
    public String name;
    public String icon;
    /** "#RRGGBB" */
    public String color;
}
