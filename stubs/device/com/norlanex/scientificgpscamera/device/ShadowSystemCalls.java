// Stand-in for the device's system calls on open files: dup, lseek and close (android.system.Os,
// which has no JVM implementation) work on the open file; and, as on a phone, the streams made on
// a descriptor do not close it: its ParcelFileDescriptor does.
package com.norlanex.scientificgpscamera.device;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowParcelFileDescriptor;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

@Implements(Os.class)
public class ShadowSystemCalls {

    /** The copy shares the open file and its offset. */
    @Implementation
    protected static FileDescriptor dup(FileDescriptor fd) {
        return shared(fd);
    }

    @Implementation
    protected static long lseek(FileDescriptor fd, long offset, int whence) throws ErrnoException {
        try {
            // Not closed: closing the channel would close fd.
            FileChannel file = new FileInputStream(fd).getChannel();
            long at = whence == OsConstants.SEEK_SET ? offset
                    : offset + (whence == OsConstants.SEEK_CUR ? file.position() : file.size());
            file.position(at);
            return at;
        } catch (IOException e) {
            throw new ErrnoException("lseek", OsConstants.EBADF, e);
        }
    }

    /** Closes this descriptor; the open file stays open for the others sharing it. */
    @Implementation
    protected static void close(FileDescriptor fd) {
        ReflectionHelpers.setField(fd, "fd", -1);
    }

    /** Another descriptor on fd's open file, which the JVM's streams on it do not close. */
    private static FileDescriptor shared(FileDescriptor fd) {
        FileDescriptor copy = new FileDescriptor();
        ReflectionHelpers.setField(copy, "fd", (int) ReflectionHelpers.getField(fd, "fd"));
        ReflectionHelpers.setField(copy, "closed", true);
        return copy;
    }

    @Implements(ParcelFileDescriptor.class)
    public static class Descriptors extends ShadowParcelFileDescriptor {

        private FileDescriptor fd;

        @Implementation
        protected FileDescriptor getFileDescriptor() {
            if (fd == null) fd = shared(super.getFileDescriptor());
            return fd;
        }

        @Implementation
        protected void close() throws IOException {
            super.close();
            if (fd != null) ShadowSystemCalls.close(fd);
        }
    }
}
