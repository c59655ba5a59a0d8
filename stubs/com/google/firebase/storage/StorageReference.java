// Stand-in for Firebase Storage's StorageReference (see FirebaseStorage): a path in the bucket.
package com.google.firebase.storage;

public class StorageReference {

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    @Override
    public String toString() {
        return "/" + path;
    }
}
