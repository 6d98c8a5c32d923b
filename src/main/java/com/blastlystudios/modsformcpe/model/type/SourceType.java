/*
 * Where a News came from: ONLINE from the API, SAVED from bookmarks.
 */
package com.blastlystudios.modsformcpe.model.type;

public enum SourceType {
    ONLINE, SAVED
}
