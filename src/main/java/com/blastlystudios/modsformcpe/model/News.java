/*
 * Serializable so a News can pass between screens as the key.EXTRA_OBJECT Intent extra.
 */
package com.blastlystudios.modsformcpe.model;

import com.blastlystudios.modsformcpe.model.type.SourceType;

import java.io.Serializable;

public class News implements Serializable {
    public long id;
    public String title;
    public String image;
    public String content;
    /**
     * Items from the API keep ONLINE; bookmarked items open as SAVED.
     */
    public SourceType source_type = SourceType.ONLINE;
}
