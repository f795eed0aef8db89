/*
 * Pairs a folder name with its VideoData list, using value equality over both. The constructor
 * rejects a null name first, then a null list.
 */
package app.video.filter;

import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;

public final class FolderData {

    public final String folderName;
    public final ArrayList<VideoData> videoDataList;


    public FolderData(String str, ArrayList<VideoData> arrayList) {
        if (str != null) {
            this.folderName = str;
            if (arrayList != null) {
                // Stores the caller's list itself, so later changes the caller makes to it show
                // through here and alter equals and hashCode.
                this.videoDataList = arrayList;
                return;
            } else {
                Intrinsics.throwJavaNpe("videoDataList");
                throw null;
            }
        } else {
            Intrinsics.throwJavaNpe("folderName");
            throw null;
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("FolderData(folderName=");
        sb.append(this.folderName);
        sb.append(", videoDataList=");
        sb.append(this.videoDataList);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        String str = this.folderName;
        int i = 0;
        // The result is the name's hash times 31 plus the list's hash. For an empty list, which
        // hashes to 1, that is nameHash*31 + 1.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        ArrayList<VideoData> arrayList = this.videoDataList;
        if (arrayList != null) {
            i = arrayList.hashCode();
        }
        return hashCode + i;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FolderData) {
                FolderData folderData = (FolderData) obj;
                // Lists are compared with ArrayList.equals, meaning element by element in order.
                if (!Intrinsics.areEqual((Object) this.folderName, (Object) folderData.folderName) || !Intrinsics.areEqual((Object) this.videoDataList, (Object) folderData.videoDataList)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }
}
