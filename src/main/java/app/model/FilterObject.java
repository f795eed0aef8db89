/*
 * Pairs a filter's display name with an optional GPU filter configuration, an optional
 * lookup-table filter, a selection flag and an integer value. A Kotlin-style defaults mask decides
 * which constructor arguments are replaced by defaults, and equals and hashCode cover all five
 * fields.
 */
package app.model;

import app.filter3.gpu.GpuFilterFactory.FilterConfig;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

public final class FilterObject {
    @NotNull
    public final String filterName;
    @Nullable
    public FilterConfig filter;

    public boolean isSelected;

    public int value;
    @Nullable
    public GPUImageLookupFilter lutsFilter;

    public FilterObject(@NotNull String filterName, @Nullable FilterConfig filter, boolean isSelected, int value, @Nullable GPUImageLookupFilter lutsFilter) {

        this.filterName = filterName;
        this.filter = filter;
        this.isSelected = isSelected;
        this.value = value;
        this.lutsFilter = lutsFilter;
    }

    /**
     * @param mask: defaults mask, bits 2, 4, 8 and 16 reset filter, isSelected, value and lutsFilter
     */
    public FilterObject(@NotNull String filterName, @Nullable FilterConfig filter) {
        // Mask 28 is 4+8+16, so the filter passed here is kept while isSelected becomes false,
        // value becomes 50 and lutsFilter becomes null; the 0 passed as value never reaches the
        // field.
        this(filterName, filter, false, 0, null, 28);
    }

    public FilterObject(@NotNull String filterName, @Nullable FilterConfig filter, boolean isSelected, int value, @Nullable GPUImageLookupFilter lutsFilter, int mask) {
        // Each mask bit swaps one argument for its default: 2 clears filter, 4 clears isSelected,
        // 8 sets value to 50 and 16 clears lutsFilter; mask 6 replaces only filter and isSelected.
        this(filterName, (mask & 2) != 0 ? null : filter, (mask & 4) != 0 ? false : isSelected, (mask & 8) != 0 ? 50 : value, (mask & 16) != 0 ? null : lutsFilter);
    }

    public boolean equals(@Nullable Object other) {

        if (this != other) {
            if (other instanceof FilterObject) {
                FilterObject that = (FilterObject)other;
                if (Intrinsics.areEqual(this.filterName, that.filterName) && Intrinsics.areEqual(this.filter, that.filter) && this.isSelected == that.isSelected && this.value == that.value && Intrinsics.areEqual(this.lutsFilter, that.lutsFilter)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String filterName = this.filterName;
        int result = (filterName != null ? filterName.hashCode() : 0) * 31;
        FilterConfig filter = this.filter;
        int lutsHash = 0;
        result = (result + (filter != null ? filter.hashCode() : 0)) * 31;
        // value is added as a plain int between multiplications; with filterName and filter null,
        // isSelected false, value 50 and no lutsFilter the result is 50 here, and the final hash
        // is 50*31 = 1550.
        result = (result + (this.isSelected ? 1 : 0)) * 31 + this.value;
        result = result * 31;
        GPUImageLookupFilter lutsFilter = this.lutsFilter;
        if (lutsFilter != null) {
            lutsHash = lutsFilter.hashCode();
        }

        return result + lutsHash;
    }

    @NotNull
    public String toString() {

        return "FilterObject(filterName=" + this.filterName + ", filter=" + this.filter + ", isSelected=" + this.isSelected + ", value=" + this.value + ", lutsFilter=" + this.lutsFilter + ")";
    }
}
