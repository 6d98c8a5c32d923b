/*
 * Plain holder of a user's id, name and email.
 */
package com.blastlystudios.modsformcpe.model;

public class User {
    public long id;
    public String name;
    public String email;
}
