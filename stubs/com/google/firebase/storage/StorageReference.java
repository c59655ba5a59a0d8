// Stand-in for Firebase Storage's StorageReference (see FirebaseStorage): a path in the bucket.
// An upload stores its bytes at once and returns an already finished Task from play-services-tasks.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StorageReference {

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** As the real one: "/" and the path in the bucket. */
    public String getPath() {
        return "/" + path;
    }

    public Task<UploadTask.TaskSnapshot> putBytes(byte[] bytes) {
        FirebaseStorage storage = FirebaseStorage.getInstance();
        synchronized (storage) {
            storage.objects.put(path, bytes.clone());
        }
        return Tasks.forResult(new UploadTask.TaskSnapshot(this));
    }

    /** Reads the file or content Uri with the app's ContentResolver, as the real one does through its FirebaseApp. */
    public Task<UploadTask.TaskSnapshot> putFile(Uri uri) {
        try (InputStream in = ActivityThread.currentApplication().getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return putBytes(out.toByteArray());
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    /** The object's bytes; fails when there is none at this path or it is larger than the given size. */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        FirebaseStorage storage = FirebaseStorage.getInstance();
        byte[] bytes;
        synchronized (storage) {
            bytes = storage.objects.get(path);
        }
        if (bytes == null || bytes.length > maxDownloadSizeBytes) {
            return Tasks.forException(new IOException("No object of at most " + maxDownloadSizeBytes + " bytes at " + getPath()));
        }
        return Tasks.forResult(bytes.clone());
    }

    @Override
    public String toString() {
        return "/" + path;
    }
}
