// Stand-in for Firebase Storage (com.google.firebase.storage.FirebaseStorage), which no registry here
// serves: the default bucket as a root of paths, holding the bytes uploaded to each path in memory.
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {

    private static final FirebaseStorage instance = new FirebaseStorage();
    /** The bucket: the bytes of each uploaded object by its path. */
    final Map<String, byte[]> objects = new HashMap<>();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
