/*
 * Carries one load result for the feed: rows grouped into sections, the group headers, the
 * members, the load mode, the page and the total. Loaders add to the front with the prepend
 * methods or to the back with the append methods. Sections and headers are kept in separate lists,
 * and each is extended by its own call. Every list starts empty and becomes null only through a
 * setter.
 */
package app.feed;

import com.evveria.app.data.user.model.MemberFamily;

import java.util.ArrayList;
import java.util.List;

public class FeedState {
    private LoadMode mode;
    private int page;
    private int total;
    private List<List<FeedRow>> sections = new ArrayList<>();
    private List<FeedGroup> headers = new ArrayList<>();
    /**
     * Package-private, unlike the other fields, so any class in app.feed can reach it directly.
     */
    List<MemberFamily> members = new ArrayList<>();

    public void prependSections(List<List<FeedRow>> sections) {
        if (this.sections == null) {
            // When the field is null, the passed list itself is stored, so any later prepend or
            // append changes the caller's list.
            this.sections = sections;
        } else {
            // addAll at index 0 keeps the incoming order; for example, prepending [A,B] to [C]
            // gives [A,B,C].
            this.sections.addAll(0, sections);
        }
    }

    public void prependHeaders(List<FeedGroup> headers) {
        if (this.headers == null) {
            this.headers = headers;
        } else {
            this.headers.addAll(0, headers);
        }
    }

    public void appendSections(List<List<FeedRow>> sections) {
        if (this.sections == null) {
            this.sections = sections;
        } else {
            this.sections.addAll(sections);
        }
    }

    public void appendHeaders(List<FeedGroup> headers) {
        if (this.headers == null) {
            this.headers = headers;
        } else {
            this.headers.addAll(headers);
        }
    }

    public List<List<FeedRow>> getSections() {
        return sections;
    }

    public List<MemberFamily> getMembers() {
        return members;
    }

    public LoadMode getMode() {
        return mode;
    }

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public List<FeedGroup> getHeaders() {
        return headers;
    }

    public void setSections(List<List<FeedRow>> sections) {
        this.sections = sections;
    }

    public void setMembers(List<MemberFamily> members) {
        this.members = members;
    }

    public void setMode(LoadMode mode) {
        this.mode = mode;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setHeaders(List<FeedGroup> headers) {
        this.headers = headers;
    }
}
