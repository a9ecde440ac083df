package com.daltedex.lamech.push.schema;

import java.util.Collections;
import java.util.List;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

// Generated message class. It holds the nested ItemFilter message, its builder and its
// read-only interface, which expose the operating system, city, channel and APK name lists,
// the start and duration times, and the API level, version and zip limits.
public final class YPData {

    public static final class ItemFilter extends
            GeneratedMessageLite<ItemFilter, ItemFilter.Builder> implements
            ItemFilterOrBuilder {

        /**
         * Builder holds no fields of its own. Every read forwards to instance, and every write
         * calls copyOnWrite and then changes instance.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ItemFilter, Builder> implements
                ItemFilterOrBuilder {
            /**
             * The constructor is private, so builders can only be made inside ItemFilter. Each one
             * starts from the shared DEFAULT_INSTANCE.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasOs() {
                return instance.hasOs();
            }

            @Override
            public String getOs() {
                return instance.getOs();
            }

            @Override
            public ByteString
            getOsBytes() {
                return instance.getOsBytes();
            }

            public Builder setOs(
                    String value) {
                // copyOnWrite runs before every change to instance in this builder. Any new
                // mutator should keep that order and, like the others, return this so calls can be
                // chained.
                copyOnWrite();
                instance.setOs(value);
                return this;
            }

            public Builder clearOs() {
                copyOnWrite();
                instance.clearOs();
                return this;
            }

            public Builder setOsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOsBytes(value);
                return this;
            }

            @Override
            public List<String>
            getCloseCitiesList() {
                // The list is wrapped with Collections.unmodifiableList, so callers cannot change
                // it through the returned view. Changes must go through the add, set and clear
                // methods, which call copyOnWrite first.
                return Collections.unmodifiableList(
                        instance.getCloseCitiesList());
            }

            @Override
            public int getCloseCitiesCount() {
                return instance.getCloseCitiesCount();
            }

            @Override
            public String getCloseCities(int index) {
                // The index must be from zero up to getCloseCitiesCount() minus one. The same rule
                // holds for every indexed getter and setter here.
                return instance.getCloseCities(index);
            }

            @Override
            public ByteString
            getCloseCitiesBytes(int index) {
                return instance.getCloseCitiesBytes(index);
            }

            /**
             * This replaces the entry at an existing position, while addCloseCities appends one.
             * The index must be below getCloseCitiesCount().
             */
            public Builder setCloseCities(
                    int index, String value) {
                copyOnWrite();
                instance.setCloseCities(index, value);
                return this;
            }

            public Builder addCloseCities(
                    String value) {
                copyOnWrite();
                instance.addCloseCities(value);
                return this;
            }

            /**
             * This appends the given values to the list without replacing it. To replace the whole
             * list, call clearCloseCities first.
             */
            public Builder addAllCloseCities(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllCloseCities(values);
                return this;
            }

            public Builder clearCloseCities() {
                copyOnWrite();
                instance.clearCloseCities();
                return this;
            }

            /**
             * This appends the same kind of entry as addCloseCities, but takes it as a ByteString value
             * rather than a String.
             */
            public Builder addCloseCitiesBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addCloseCitiesBytes(value);
                return this;
            }

            @Override
            public List<String>
            getOpenCitiesList() {
                return Collections.unmodifiableList(
                        instance.getOpenCitiesList());
            }

            @Override
            public int getOpenCitiesCount() {
                return instance.getOpenCitiesCount();
            }

            @Override
            public String getOpenCities(int index) {
                return instance.getOpenCities(index);
            }

            @Override
            public ByteString
            getOpenCitiesBytes(int index) {
                return instance.getOpenCitiesBytes(index);
            }

            public Builder setOpenCities(
                    int index, String value) {
                copyOnWrite();
                instance.setOpenCities(index, value);
                return this;
            }

            public Builder addOpenCities(
                    String value) {
                copyOnWrite();
                instance.addOpenCities(value);
                return this;
            }

            public Builder addAllOpenCities(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllOpenCities(values);
                return this;
            }

            public Builder clearOpenCities() {
                copyOnWrite();
                instance.clearOpenCities();
                return this;
            }

            public Builder addOpenCitiesBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addOpenCitiesBytes(value);
                return this;
            }

            @Override
            public List<String>
            getCloseChannelsList() {
                return Collections.unmodifiableList(
                        instance.getCloseChannelsList());
            }

            @Override
            public int getCloseChannelsCount() {
                return instance.getCloseChannelsCount();
            }

            @Override
            public String getCloseChannels(int index) {
                return instance.getCloseChannels(index);
            }

            @Override
            public ByteString
            getCloseChannelsBytes(int index) {
                return instance.getCloseChannelsBytes(index);
            }

            public Builder setCloseChannels(
                    int index, String value) {
                copyOnWrite();
                instance.setCloseChannels(index, value);
                return this;
            }

            public Builder addCloseChannels(
                    String value) {
                copyOnWrite();
                instance.addCloseChannels(value);
                return this;
            }

            public Builder addAllCloseChannels(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllCloseChannels(values);
                return this;
            }

            public Builder clearCloseChannels() {
                copyOnWrite();
                instance.clearCloseChannels();
                return this;
            }

            public Builder addCloseChannelsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addCloseChannelsBytes(value);
                return this;
            }

            @Override
            public List<String>
            getOpenChannelsList() {
                return Collections.unmodifiableList(
                        instance.getOpenChannelsList());
            }

            @Override
            public int getOpenChannelsCount() {
                return instance.getOpenChannelsCount();
            }

            @Override
            public String getOpenChannels(int index) {
                return instance.getOpenChannels(index);
            }

            @Override
            public ByteString
            getOpenChannelsBytes(int index) {
                return instance.getOpenChannelsBytes(index);
            }

            public Builder setOpenChannels(
                    int index, String value) {
                copyOnWrite();
                instance.setOpenChannels(index, value);
                return this;
            }

            public Builder addOpenChannels(
                    String value) {
                copyOnWrite();
                instance.addOpenChannels(value);
                return this;
            }

            public Builder addAllOpenChannels(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllOpenChannels(values);
                return this;
            }

            public Builder clearOpenChannels() {
                copyOnWrite();
                instance.clearOpenChannels();
                return this;
            }

            public Builder addOpenChannelsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addOpenChannelsBytes(value);
                return this;
            }

            @Override
            public List<String>
            getCloseApkNamesList() {
                return Collections.unmodifiableList(
                        instance.getCloseApkNamesList());
            }

            @Override
            public int getCloseApkNamesCount() {
                return instance.getCloseApkNamesCount();
            }

            @Override
            public String getCloseApkNames(int index) {
                return instance.getCloseApkNames(index);
            }

            @Override
            public ByteString
            getCloseApkNamesBytes(int index) {
                return instance.getCloseApkNamesBytes(index);
            }

            public Builder setCloseApkNames(
                    int index, String value) {
                copyOnWrite();
                instance.setCloseApkNames(index, value);
                return this;
            }

            public Builder addCloseApkNames(
                    String value) {
                copyOnWrite();
                instance.addCloseApkNames(value);
                return this;
            }

            public Builder addAllCloseApkNames(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllCloseApkNames(values);
                return this;
            }

            public Builder clearCloseApkNames() {
                copyOnWrite();
                instance.clearCloseApkNames();
                return this;
            }

            public Builder addCloseApkNamesBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addCloseApkNamesBytes(value);
                return this;
            }

            @Override
            public List<String>
            getOpenApkNamesList() {
                return Collections.unmodifiableList(
                        instance.getOpenApkNamesList());
            }

            @Override
            public int getOpenApkNamesCount() {
                return instance.getOpenApkNamesCount();
            }

            @Override
            public String getOpenApkNames(int index) {
                return instance.getOpenApkNames(index);
            }

            @Override
            public ByteString
            getOpenApkNamesBytes(int index) {
                return instance.getOpenApkNamesBytes(index);
            }

            public Builder setOpenApkNames(
                    int index, String value) {
                copyOnWrite();
                instance.setOpenApkNames(index, value);
                return this;
            }

            public Builder addOpenApkNames(
                    String value) {
                copyOnWrite();
                instance.addOpenApkNames(value);
                return this;
            }

            public Builder addAllOpenApkNames(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllOpenApkNames(values);
                return this;
            }

            public Builder clearOpenApkNames() {
                copyOnWrite();
                instance.clearOpenApkNames();
                return this;
            }

            public Builder addOpenApkNamesBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addOpenApkNamesBytes(value);
                return this;
            }

            /**
             * Scalar fields come with a has method so an unset field can be told apart from one
             * set to its plain value. The list fields have a count instead.
             */
            @Override
            public boolean hasStart() {
                return instance.hasStart();
            }

            @Override
            public long getStart() {
                return instance.getStart();
            }

            /**
             * start and duration are long values, while all the level, version and zip limits are
             * int.
             */
            public Builder setStart(long value) {
                copyOnWrite();
                instance.setStart(value);
                return this;
            }

            public Builder clearStart() {
                copyOnWrite();
                instance.clearStart();
                return this;
            }

            @Override
            public boolean hasDuration() {
                return instance.hasDuration();
            }

            @Override
            public long getDuration() {
                return instance.getDuration();
            }

            public Builder setDuration(long value) {
                copyOnWrite();
                instance.setDuration(value);
                return this;
            }

            public Builder clearDuration() {
                copyOnWrite();
                instance.clearDuration();
                return this;
            }

            /**
             * Each min and max limit is set and cleared on its own. Nothing here checks that a min
             * is not above its max.
             */
            @Override
            public boolean hasMinApiLevel() {
                return instance.hasMinApiLevel();
            }

            @Override
            public int getMinApiLevel() {
                return instance.getMinApiLevel();
            }

            public Builder setMinApiLevel(int value) {
                copyOnWrite();
                instance.setMinApiLevel(value);
                return this;
            }

            public Builder clearMinApiLevel() {
                copyOnWrite();
                instance.clearMinApiLevel();
                return this;
            }

            @Override
            public boolean hasMaxApiLevel() {
                return instance.hasMaxApiLevel();
            }

            @Override
            public int getMaxApiLevel() {
                return instance.getMaxApiLevel();
            }

            public Builder setMaxApiLevel(int value) {
                copyOnWrite();
                instance.setMaxApiLevel(value);
                return this;
            }

            public Builder clearMaxApiLevel() {
                copyOnWrite();
                instance.clearMaxApiLevel();
                return this;
            }

            @Override
            public boolean hasMinVersion() {
                return instance.hasMinVersion();
            }

            @Override
            public int getMinVersion() {
                return instance.getMinVersion();
            }

            public Builder setMinVersion(int value) {
                copyOnWrite();
                instance.setMinVersion(value);
                return this;
            }

            public Builder clearMinVersion() {
                copyOnWrite();
                instance.clearMinVersion();
                return this;
            }

            @Override
            public boolean hasMaxVersion() {
                return instance.hasMaxVersion();
            }

            @Override
            public int getMaxVersion() {
                return instance.getMaxVersion();
            }

            public Builder setMaxVersion(int value) {
                copyOnWrite();
                instance.setMaxVersion(value);
                return this;
            }

            public Builder clearMaxVersion() {
                copyOnWrite();
                instance.clearMaxVersion();
                return this;
            }

            @Override
            public boolean hasMinZip() {
                return instance.hasMinZip();
            }

            @Override
            public int getMinZip() {
                return instance.getMinZip();
            }

            public Builder setMinZip(int value) {
                copyOnWrite();
                instance.setMinZip(value);
                return this;
            }

            public Builder clearMinZip() {
                copyOnWrite();
                instance.clearMinZip();
                return this;
            }

            @Override
            public boolean hasMaxZip() {
                return instance.hasMaxZip();
            }

            @Override
            public int getMaxZip() {
                return instance.getMaxZip();
            }

            public Builder setMaxZip(int value) {
                copyOnWrite();
                instance.setMaxZip(value);
                return this;
            }

            public Builder clearMaxZip() {
                copyOnWrite();
                instance.clearMaxZip();
                return this;
            }
        }

        /**
         * This is the single shared starting point that every Builder passes to its superclass. It
         * is created once, when ItemFilter is initialised.
         */
        private static final ItemFilter DEFAULT_INSTANCE = new ItemFilter();
    }

    /**
     * This read-only view is shared by ItemFilter and its Builder, so code that only reads a
     * filter can take either one.
     */
    public interface ItemFilterOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * For each scalar field, the has method reports whether a value is present and the get
         * method returns that value.
         */
        boolean hasOs();

        String getOs();

        ByteString
        getOsBytes();

        /**
         * Each list field is exposed four ways: as a whole List, as a count, by index as a String,
         * and by index as a ByteString value.
         */
        List<String>
        getCloseCitiesList();

        int getCloseCitiesCount();

        String getCloseCities(int index);

        ByteString
        getCloseCitiesBytes(int index);

        List<String>
        getOpenCitiesList();

        int getOpenCitiesCount();

        String getOpenCities(int index);

        ByteString
        getOpenCitiesBytes(int index);

        List<String>
        getCloseChannelsList();

        int getCloseChannelsCount();

        String getCloseChannels(int index);

        ByteString
        getCloseChannelsBytes(int index);

        List<String>
        getOpenChannelsList();

        int getOpenChannelsCount();

        String getOpenChannels(int index);

        ByteString
        getOpenChannelsBytes(int index);

        List<String>
        getCloseApkNamesList();

        int getCloseApkNamesCount();

        String getCloseApkNames(int index);

        ByteString
        getCloseApkNamesBytes(int index);

        List<String>
        getOpenApkNamesList();

        int getOpenApkNamesCount();

        String getOpenApkNames(int index);

        ByteString
        getOpenApkNamesBytes(int index);

        boolean hasStart();

        long getStart();

        boolean hasDuration();

        long getDuration();

        boolean hasMinApiLevel();

        int getMinApiLevel();

        boolean hasMaxApiLevel();

        int getMaxApiLevel();

        boolean hasMinVersion();

        int getMinVersion();

        boolean hasMaxVersion();

        int getMaxVersion();

        boolean hasMinZip();

        int getMinZip();

        boolean hasMaxZip();

        int getMaxZip();
    }
}
