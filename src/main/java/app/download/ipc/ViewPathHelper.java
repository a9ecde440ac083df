/*
 * Builds a text path that locates a view by walking its ancestors, one segment per level. Each
 * segment names the view's class, its position within the parent and its resource entry name.
 * Position comes from the adapter for AdapterView and RecyclerView parents and from the current
 * page for ViewPager; otherwise it is the view's rank among same-class, same-name siblings.
 * Visible fragments passed to register are kept in a shared static registry by hash code, so when
 * a walked view is a fragment's root the segment names the fragment instead. pagerPosition can
 * also add framework fragments to that registry.
 */
package app.download.ipc;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewPathHelper {
    private static final int NO_ID = View.NO_ID; // -1
    private static final int NO_INDEX = -1;
    // Fragment hash code -> (root view hash code, fragment class name)
    private static final Map<Integer, Pair<Integer, String>> viewRegistry = new HashMap<>();

    public ViewPathHelper() {
    }

    /**
     * Only visible fragments, support or framework, are recorded. Any other object, a hidden
     * fragment, or a fragment whose getView is null leaves the registry unchanged. Registering the
     * same fragment again overwrites its entry.
     */
    public static void register(Object object) {
        View rootView = null;
        if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            if (FragmentVisibility.isVisible(fragment)) {
                rootView = fragment.getView();
            } else {
                return;
            }
        } else if (object instanceof android.app.Fragment) {
            android.app.Fragment fragment = (android.app.Fragment) object;
            if (FragmentVisibility.isVisible(fragment)) {
                rootView = fragment.getView();
            } else {
                return;
            }
        }

        if (rootView != null) {
            viewRegistry.put(object.hashCode(), new Pair<>(rootView.hashCode(), object.getClass().getSimpleName()));
        }

    }

    /**
     * Removes by hashCode, so it must be called with the same fragment object that was registered;
     * null is ignored.
     */
    public static void unregister(Object object) {
        if (object != null) {
            viewRegistry.remove(object.hashCode());
        }
    }


    /**
     * Returns empty text for a null view. Each loop pass describes the current view relative to
     * its parent group and prepends that segment, then the group becomes the view for the next
     * pass. The walk ends at the first parent that is not a ViewGroup.
     */
    @NonNull
    public static String getViewPath(View view) {
        if (view == null) {
            return "";
        } else {
            Object parent = view.getParent();
            StringBuilder path = new StringBuilder();

            String segment;
            for (; parent instanceof ViewGroup; parent = ((ViewGroup) parent).getParent()) {
                ViewGroup group = (ViewGroup) parent;
                String position;
                if (parent instanceof AdapterView) {
                    position = adapterPosition(view, (AdapterView) parent);
                } else if (parent instanceof RecyclerView) {
                    position = recyclerPosition(view, (RecyclerView) parent);
                } else if (parent instanceof ViewPager) {
                    position = pagerPosition(view, (ViewPager) parent);
                } else {
                    int index = indexAmongSiblings(view, group);
                    if (index == -1) {
                        // An index of -1 means the view was not found among its siblings, and a
                        // fixed fragment takes the place of a bracketed index.
                        position = StringCrypto.decryptString("");
                    } else {
                        position = StringCrypto.decryptString("") + index + "]";
                    }
                }

                // A non-empty result means the view is a registered fragment root; its segment
                // uses the fragment's name in place of class and id.
                segment = prependRegisteredPath(view, position);
                if (segment.isEmpty()) {
                    segment = StringCrypto.decryptString("") + view.getClass().getSimpleName() + position + StringCrypto.decryptString("") + getResourceName(view.getContext(), view.getId());
                    path.insert(0, segment);
                    // The walk stops early once the described view's resource entry name equals a
                    // fixed marker. Its own segment is added first, and ancestors above it are
                    // left out.
                    if (StringCrypto.decryptString("").equals(getViewResourceName(view.getContext(), view))) {
                        break;
                    }
                } else {
                    path.insert(0, segment);
                }

                view = group;
            }

            // The fixed prefix is added only after the loop, so it appears once at the start.
            path.insert(0, StringCrypto.decryptString(""));
            segment = path.toString();
            return segment;
        }
    }

    /**
     * A view whose id has no resolvable name always ranks 0. Otherwise only siblings that pass
     * isSameClass with the same entry name are counted up to the view; for example, three sibling
     * TextViews all named title give the third one rank 2. Returns -1 if the view is not among the
     * children.
     */
    private static int indexAmongSiblings(@NonNull View view, @NonNull ViewGroup group) {
        String resourceName = getResourceName(view.getContext(), view.getId());
        if (TextUtils.isEmpty(resourceName)) {
            return 0;
        } else {
            int index = 0;
            int childIndex = 0;

            // The loop also visits index childCount; getChildAt returns null there, and
            // isSameClass rejects null.
            for (int childCount = group.getChildCount(); childIndex <= childCount; ++childIndex) {
                View child = group.getChildAt(childIndex);
                if (isSameClass(view, child)) {
                    String childName = getResourceName(child.getContext(), child.getId());
                    if (TextUtils.equals(resourceName, childName)) {
                        if (child == view) {
                            return index;
                        }

                        ++index;
                    }
                }
            }

            return -1;
        }
    }

    /**
     * True when other's class or any of its superclasses has the same canonical name as view's
     * exact class. So a subclass of view's type matches but a superclass does not: a TextView view
     * and an AppCompatTextView other give true. The climb stops at Object or at any class with no
     * canonical name, so an anonymous class for other yields false at once.
     */
    private static boolean isSameClass(View view, View other) {
        String canonicalName = view.getClass().getCanonicalName();
        if (other == null) {
            return false;
        } else {
            for (Class type = other.getClass(); type.getCanonicalName() != null; type = type.getSuperclass()) {
                if (TextUtils.equals(type.getCanonicalName(), canonicalName)) {
                    return true;
                }

                if (Object.class.equals(type)) {
                    break;
                }
            }

            return false;
        }
    }

    /**
     * NO_ID and any lookup failure, such as an id missing from resources, both give null, which
     * callers treat as no name.
     */
    public static String getResourceName(Context context, int id) {
        if (id == NO_ID) {
            return null;
        } else {
            try {
                String name = context.getResources().getResourceEntryName(id);
                return name;
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Same lookup as getResourceName, but the id is taken from the view itself.
     */
    private static String getViewResourceName(Context context, View view) {
        int id = view.getId();
        if (id == NO_ID) {
            return null;
        } else {
            try {
                Resources resources = context.getResources();
                String name = resources.getResourceEntryName(id);
                return name;
            } catch (Exception e) {
                return null;
            }
        }
    }


    /**
     * Scans the registry for a fragment whose root view hash equals the target's hash. The first
     * hit yields the prefix, fragment name and given position; no hit yields an empty string,
     * which getViewPath reads as not a fragment root. HashMap iteration order is unspecified, so
     * which entry wins among equal hashes is not fixed.
     */
    @NonNull
    private static String prependRegisteredPath(View target, String path) {
        StringBuilder fullPath = new StringBuilder();

        for (Map.Entry<Integer, Pair<Integer, String>> entry : viewRegistry.entrySet()) {
            Pair<Integer, String> viewInfo = entry.getValue();
            int viewHashCode = viewInfo.first;
            String viewName = viewInfo.second;

            if (viewHashCode == target.hashCode()) {
                fullPath.append(StringCrypto.decryptString(""));
                fullPath.append(viewName);
                fullPath.append(path);
                break;
            }
        }
        return fullPath.toString();
    }

    private static String adapterPosition(View view, @NonNull AdapterView adapterView) {
        // getPositionForView gives AdapterView.INVALID_POSITION (-1) when the view is not an item
        // of this adapter view, and that -1 is written into the segment as is.
        int position = adapterView.getPositionForView(view);
        boolean isExpandable = adapterView instanceof ExpandableListView;
        return StringCrypto.decryptString("") + position + "]";
    }

    private static String recyclerPosition(View view, RecyclerView recyclerView) {
        // getChildAdapterPosition gives RecyclerView.NO_POSITION (-1) for a view it cannot map to
        // an adapter position.
        int position = recyclerView.getChildAdapterPosition(view);

        return StringCrypto.decryptString("") + position + "]";
    }

    /**
     * Reads the pager's item records through ViewPagerReflector and returns the current item
     * number only if the view belongs to the record for the current page. For example, with
     * current item 2 and the view on page 1, no record matches and the position is -1. A
     * reflection failure gives an empty position instead.
     */
    private static String pagerPosition(View view, ViewPager pager) {
        int position;
        // The reflector is set up lazily on first use. If it is still not initialised afterwards,
        // the position falls back to -1.
        if (!ViewPagerReflector.getInstance().isInitialized()) {
            ViewPagerReflector.getInstance().init();
        }

        if (ViewPagerReflector.getInstance().isInitialized()) {
            List items;
            try {
                items = (List) ViewPagerReflector.getInstance().getPagerField().get(pager);
            } catch (Exception e) {
                return "";
            }

            position = pager.getCurrentItem();
            int count = items.size();
            int index = 0;

            while (true) {
                if (index >= count) {
                    position = -1;
                    break;
                }

                Object item = items.get(index);

                try {
                    // Unboxing a null position throws inside the try, so that case also ends in an
                    // empty position.
                    int itemPosition = (Integer) ViewPagerReflector.getInstance().getSecondField().get(item);
                    if (itemPosition == position) {
                        Object object = ViewPagerReflector.getInstance().getFirstField().get(item);
                        if (pager.getAdapter().isViewFromObject(view, object)) {
                            // Framework fragments found here are added to the registry with their
                            // root view's hash. The prependRegisteredPath check that follows in
                            // getViewPath can then name them, while support fragments rely on
                            // register.
                            if (!(object instanceof Fragment) && object instanceof android.app.Fragment) {
                                int rootHashCode = ((android.app.Fragment) object).getView().hashCode();
                                viewRegistry.put(object.hashCode(), new Pair<>(rootHashCode, object.getClass().getSimpleName()));
                            }
                            break;
                        }
                    }
                } catch (Exception e) {
                    return "";
                }

                ++index;
            }
        } else {
            position = -1;
        }

        return StringCrypto.decryptString("") + position + "]";
    }

}
