// Stand-in for Firebase Storage (com.google.firebase.storage.FirebaseStorage), which no registry here
// serves: the default bucket as a root of paths. No caller uploads or downloads through it yet.
package com.google.firebase.storage;

public class FirebaseStorage {

    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
