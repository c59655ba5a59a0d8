// Stand-in for Firebase Realtime Database's DatabaseError (see FirebaseDatabase). The in-memory
// database never refuses a read, so it never creates one; listeners only name the type.
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
