// Stand-in for Firebase Storage's UploadTask (see FirebaseStorage): only its result type, the snapshot
// of a finished upload; the stand-in's uploads return a play-services Task of it.
package com.google.firebase.storage;

public class UploadTask {

    public static class TaskSnapshot {

        private final StorageReference storage;

        TaskSnapshot(StorageReference storage) {
            this.storage = storage;
        }

        /** The reference the bytes were uploaded to. */
        public StorageReference getStorage() {
            return storage;
        }
    }
}
