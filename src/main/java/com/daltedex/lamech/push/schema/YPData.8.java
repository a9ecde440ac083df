package com.daltedex.lamech.push.schema;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;

public final class YPData {

  /**
   * Read access to a key/value pair. A has method tells whether its field was set at all, which
   * the String getter may not show.
   */
  public interface OptKeyValueOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasKey();
    String getKey();
    ByteString
        getKeyBytes();

    boolean hasValue();
    String getValue();
    ByteString
        getValueBytes();
  }

  /**
   * Read access to the Android and Ios sub-links, shared by NativeLink.
   */
  public interface NativeLinkOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasAndroid();
    NativeLink.Android getAndroid();

    boolean hasIos();
    NativeLink.Ios getIos();
  }

  public static final class NativeLink extends
      GeneratedMessageLite<
          NativeLink, NativeLink.Builder> implements
      NativeLinkOrBuilder {
    public interface AndroidOrBuilder extends
        MessageLiteOrBuilder {

      /**
       * <code>optional string class = 1;</code>
       */
      boolean hasClass_();
      /**
       * <code>optional string class = 1;</code>
       */
      String getClass_();
      /**
       * <code>optional string class = 1;</code>
       */
      ByteString
          getClass_Bytes();

      /**
       * <code>optional string package = 2;</code>
       */
      boolean hasPackage();
      /**
       * <code>optional string package = 2;</code>
       */
      String getPackage();
      /**
       * <code>optional string package = 2;</code>
       */
      ByteString
          getPackageBytes();

      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      List<OptKeyValue> 
          getParamsList();
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      OptKeyValue getParams(int index);
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      int getParamsCount();
    }

    /**
     * The Android part of a native link: a class, a package and a list of key/value params. Its
     * setters are private, so outside code changes fields only through Builder.
     */
    public static final class Android extends
        GeneratedMessageLite<
            Android, Android.Builder> implements
        AndroidOrBuilder {
      private Android() {
        // Strings start as "" rather than null, so getters never return null for an unset field.
        class__ = "";
        package_ = "";
        params_ = emptyProtobufList();
      }
      /**
       * Presence bits are 0x1 for class and 0x2 for package. params has no bit; whether it is
       * present is given by its size.
       */
      private int bitField0_;
      public static final int CLASS_FIELD_NUMBER = 1;
      private String class__;
      /**
       * <code>optional string class = 1;</code>
       */
      public boolean hasClass_() {
        // This stays true after any set, even to "", until clearClass_(). getClass_() alone cannot
        // tell an unset field from an empty one.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional string class = 1;</code>
       */
      public String getClass_() {
        return class__;
      }
      /**
       * <code>optional string class = 1;</code>
       */
      public ByteString
          getClass_Bytes() {
        return ByteString.copyFromUtf8(class__);
      }
      /**
       * <code>optional string class = 1;</code>
       */
      private void setClass_(
          String value) {
        // Null is refused before the bit is set, so a failed call leaves both presence and value
        // unchanged.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        class__ = value;
      }
      /**
       * <code>optional string class = 1;</code>
       */
      private void clearClass_() {
        // This clears the bit and restores the default instance's value, "", so getClass_() again
        // matches an unset field.
        bitField0_ = (bitField0_ & ~0x00000001);
        class__ = getDefaultInstance().getClass_();
      }
      /**
       * <code>optional string class = 1;</code>
       */
      private void setClass_Bytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        class__ = value.toStringUtf8();
      }

      public static final int PACKAGE_FIELD_NUMBER = 2;
      private String package_;
      /**
       * <code>optional string package = 2;</code>
       */
      public boolean hasPackage() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional string package = 2;</code>
       */
      public String getPackage() {
        return package_;
      }
      /**
       * <code>optional string package = 2;</code>
       */
      public ByteString
          getPackageBytes() {
        return ByteString.copyFromUtf8(package_);
      }
      /**
       * <code>optional string package = 2;</code>
       */
      private void setPackage(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        package_ = value;
      }
      /**
       * <code>optional string package = 2;</code>
       */
      private void clearPackage() {
        bitField0_ = (bitField0_ & ~0x00000002);
        package_ = getDefaultInstance().getPackage();
      }
      /**
       * <code>optional string package = 2;</code>
       */
      private void setPackageBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        package_ = value.toStringUtf8();
      }

      public static final int PARAMS_FIELD_NUMBER = 3;
      private Internal.ProtobufList<OptKeyValue> params_;
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      public List<OptKeyValue> getParamsList() {
        return params_;
      }
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      public List<? extends OptKeyValueOrBuilder>
          getParamsOrBuilderList() {
        return params_;
      }
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      public int getParamsCount() {
        return params_.size();
      }
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      public OptKeyValue getParams(int index) {
        return params_.get(index);
      }
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      public OptKeyValueOrBuilder getParamsOrBuilder(
          int index) {
        return params_.get(index);
      }
      /**
       * Every in-place write to params_ passes through here first. A list that fails the isModifiable()
       * check is replaced by a copy before it is changed, and the old list is left as it was.
       */
      private void ensureParamsIsMutable() {
        if (!params_.isModifiable()) {
          params_ = GeneratedMessageLite.mutableCopy(params_);
         }
      }

      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      private void setParams(
          int index, OptKeyValue value) {
        // Null elements are refused here. The overload taking a Builder has no such check and
        // stores the result of build() directly.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureParamsIsMutable();
        params_.set(index, value);
      }
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      private void setParams(
          int index, OptKeyValue.Builder builderForValue) {
        ensureParamsIsMutable();
        params_.set(index, builderForValue.build());
      }
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      private void addParams(OptKeyValue value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureParamsIsMutable();
        params_.add(value);
      }
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      private void addParams(
          int index, OptKeyValue value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureParamsIsMutable();
        params_.add(index, value);
      }
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      private void addParams(
          OptKeyValue.Builder builderForValue) {
        ensureParamsIsMutable();
        params_.add(builderForValue.build());
      }
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      private void addParams(
          int index, OptKeyValue.Builder builderForValue) {
        ensureParamsIsMutable();
        params_.add(index, builderForValue.build());
      }
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      private void addAllParams(
          Iterable<? extends OptKeyValue> values) {
        ensureParamsIsMutable();
        AbstractMessageLite.addAll(values, params_);
      }
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      private void clearParams() {
        // The list is replaced rather than emptied in place, so no mutability check is needed and
        // the previous list is left untouched. A repeated field has no bit to reset.
        params_ = emptyProtobufList();
      }
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      private void removeParams(int index) {
        ensureParamsIsMutable();
        params_.remove(index);
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
        // Presence comes from the bit, not the value. A field set to "" is still written, and an
        // unset field is skipped.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeString(1, getClass_());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeString(2, getPackage());
        }
        // The repeated field has no presence bit, and an empty list writes nothing.
        for (int i = 0; i < params_.size(); i++) {
          output.writeMessage(3, params_.get(i));
        }
        unknownFields.writeTo(output);
      }

      /**
       * This must count exactly what writeTo emits, with the same fields under the same
       * conditions. A field added to one and not the other makes any length prefix disagree with
       * the bytes actually written.
       */
      @Override
      public int getSerializedSize() {
        // -1 means the size has not been computed yet. Once stored, the size is returned without
        // recounting, so a field changed afterwards would not be reflected.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream
            .computeStringSize(1, getClass_());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream
            .computeStringSize(2, getPackage());
        }
        for (int i = 0; i < params_.size(); i++) {
          size += CodedOutputStream
            .computeMessageSize(3, params_.get(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Every parse overload passes DEFAULT_INSTANCE as the prototype for the result type.
       */
      public static Android parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Android parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Android parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Android parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Android parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Android parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * This reads one message preceded by its varint length, so several messages can follow one
       * another in a single stream.
       */
      public static Android parseDelimitedFrom(InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Android parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Android parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Android parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Android prototype) {
        // This starts from the default instance and merges prototype into it, so any field unset
        // in prototype keeps its default.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Each mutator calls copyOnWrite() first and then the matching private method on instance,
       * returning this for chaining. Getters read instance directly.
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            Android, Builder> implements
          AndroidOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>optional string class = 1;</code>
         */
        public boolean hasClass_() {
          return instance.hasClass_();
        }
        /**
         * <code>optional string class = 1;</code>
         */
        public String getClass_() {
          return instance.getClass_();
        }
        /**
         * <code>optional string class = 1;</code>
         */
        public ByteString
            getClass_Bytes() {
          return instance.getClass_Bytes();
        }
        /**
         * <code>optional string class = 1;</code>
         */
        public Builder setClass_(
            String value) {
          // Keep copyOnWrite() first, because the private setter that follows changes instance in
          // place.
          copyOnWrite();
          instance.setClass_(value);
          return this;
        }
        /**
         * <code>optional string class = 1;</code>
         */
        public Builder clearClass_() {
          copyOnWrite();
          instance.clearClass_();
          return this;
        }
        /**
         * <code>optional string class = 1;</code>
         */
        public Builder setClass_Bytes(
            ByteString value) {
          copyOnWrite();
          instance.setClass_Bytes(value);
          return this;
        }

        /**
         * <code>optional string package = 2;</code>
         */
        public boolean hasPackage() {
          return instance.hasPackage();
        }
        /**
         * <code>optional string package = 2;</code>
         */
        public String getPackage() {
          return instance.getPackage();
        }
        /**
         * <code>optional string package = 2;</code>
         */
        public ByteString
            getPackageBytes() {
          return instance.getPackageBytes();
        }
        /**
         * <code>optional string package = 2;</code>
         */
        public Builder setPackage(
            String value) {
          copyOnWrite();
          instance.setPackage(value);
          return this;
        }
        /**
         * <code>optional string package = 2;</code>
         */
        public Builder clearPackage() {
          copyOnWrite();
          instance.clearPackage();
          return this;
        }
        /**
         * <code>optional string package = 2;</code>
         */
        public Builder setPackageBytes(
            ByteString value) {
          copyOnWrite();
          instance.setPackageBytes(value);
          return this;
        }

        /**
         * <code>repeated OptKeyValue params = 3;</code>
         */
        public List<OptKeyValue> getParamsList() {
          // The list is wrapped read-only so it cannot be edited without going through
          // copyOnWrite(). The message's own getter returns params_ itself.
          return Collections.unmodifiableList(
              instance.getParamsList());
        }
        /**
         * <code>repeated OptKeyValue params = 3;</code>
         */
        public int getParamsCount() {
          return instance.getParamsCount();
        }/**
         * <code>repeated OptKeyValue params = 3;</code>
         */
        public OptKeyValue getParams(int index) {
          return instance.getParams(index);
        }
        /**
         * <code>repeated OptKeyValue params = 3;</code>
         */
        public Builder setParams(
            int index, OptKeyValue value) {
          copyOnWrite();
          instance.setParams(index, value);
          return this;
        }
        /**
         * <code>repeated OptKeyValue params = 3;</code>
         */
        public Builder setParams(
            int index, OptKeyValue.Builder builderForValue) {
          copyOnWrite();
          instance.setParams(index, builderForValue);
          return this;
        }
        /**
         * <code>repeated OptKeyValue params = 3;</code>
         */
        public Builder addParams(OptKeyValue value) {
          copyOnWrite();
          instance.addParams(value);
          return this;
        }
        /**
         * <code>repeated OptKeyValue params = 3;</code>
         */
        public Builder addParams(
            int index, OptKeyValue value) {
          copyOnWrite();
          instance.addParams(index, value);
          return this;
        }
        /**
         * <code>repeated OptKeyValue params = 3;</code>
         */
        public Builder addParams(
            OptKeyValue.Builder builderForValue) {
          copyOnWrite();
          instance.addParams(builderForValue);
          return this;
        }
        /**
         * <code>repeated OptKeyValue params = 3;</code>
         */
        public Builder addParams(
            int index, OptKeyValue.Builder builderForValue) {
          copyOnWrite();
          instance.addParams(index, builderForValue);
          return this;
        }
        /**
         * <code>repeated OptKeyValue params = 3;</code>
         */
        public Builder addAllParams(
            Iterable<? extends OptKeyValue> values) {
          copyOnWrite();
          instance.addAllParams(values);
          return this;
        }
        /**
         * <code>repeated OptKeyValue params = 3;</code>
         */
        public Builder clearParams() {
          copyOnWrite();
          instance.clearParams();
          return this;
        }
        /**
         * <code>repeated OptKeyValue params = 3;</code>
         */
        public Builder removeParams(int index) {
          copyOnWrite();
          instance.removeParams(index);
          return this;
        }
      }
      // Dispatches the generic message operations of the lite runtime for this type.
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Android();
          }
          // No field of this message is required, so the answer here does not look at any field.
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          // Only the list field is acted on here. String and boolean values cannot be changed
          // through references that callers hold.
          case MAKE_IMMUTABLE: {
            params_.makeImmutable();
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          // This merges other into this message field by field; which value wins is decided by the
          // visitor.
          case VISIT: {
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
            Android other = (Android) arg1;
            class__ = visitor.visitString(
                hasClass_(), class__,
                other.hasClass_(), other.class__);
            package_ = visitor.visitString(
                hasPackage(), package_,
                other.hasPackage(), other.package_);
            params_= visitor.visitList(params_,
                other.params_);
            // Presence bits from other are added only for this one visitor. With any other
            // visitor, bitField0_ keeps its current value.
            if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            // Reads tagged fields until the end of input or a tag that cannot be skipped.
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                // The tag is the field number shifted left by 3, plus the wire type. So 10 =
                // (1<<3)|2, 18 = (2<<3)|2 and 26 = (3<<3)|2, all length-delimited. A known field
                // number arriving with another wire type does not match here; it falls to default
                // and is kept as an unknown field. The order of the cases does not affect which
                // one matches.
                switch (tag) {
                  // A zero tag means the input has ended, since no valid field has number 0.
                  case 0:
                    done = true;
                    break;
                  default: {
                    if (!parseUnknownField(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                  // If tag 10 appears more than once, each read overwrites the last, so the final
                  // value wins.
                  case 10: {
                    String s = input.readString();
                    bitField0_ |= 0x00000001;
                    class__ = s;
                    break;
                  }
                  case 18: {
                    String s = input.readString();
                    bitField0_ |= 0x00000002;
                    package_ = s;
                    break;
                  }
                  // Each tag-26 record appends one element, so duplicates are kept in wire order.
                  // The list goes through the same isModifiable() check and copy as ensureParamsIsMutable()
                  // before it is changed.
                  case 26: {
                    if (!params_.isModifiable()) {
                      params_ = GeneratedMessageLite.mutableCopy(params_);
                     }
                    params_.add(
                        input.readMessage(OptKeyValue.parser(), extensionRegistry));
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                // dynamicMethod declares no checked exceptions, so a parse error leaves wrapped in
                // a RuntimeException. It carries this partly filled message.
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                // A plain I/O failure becomes an InvalidProtocolBufferException with the same
                // text, so callers find one exception type inside the wrapper.
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              }
            }
            break;
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // PARSER is volatile, so a thread that skips the lock still sees a fully built parser.
            // The lock ensures only one parser is ever created.
            if (PARSER == null) {    synchronized (Android.class) {
                if (PARSER == null) {
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
          default: {
            throw new UnsupportedOperationException();
          }
        }
        // This line is reached only through the break in MERGE_FROM_STREAM; every other case
        // returns or throws.
        return DEFAULT_INSTANCE;
      }

      private static final Android DEFAULT_INSTANCE;
      static {
        // DEFAULT_INSTANCE is built and made immutable once, when the class loads. Parsing,
        // newBuilder() and the clear methods all start from it, so it must never change
        // afterwards.
        DEFAULT_INSTANCE = new Android();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Android getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<Android> PARSER;

      public static Parser<Android> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    private static volatile Parser<NativeLink> PARSER;
  }

  /**
   * Link settings held as optional fields numbered 1 to 22, with one repeated string list,
   * nativeParams, at number 4.
   */
  public static final class CTLink extends
      GeneratedMessageLite<
          CTLink, CTLink.Builder> implements
      CTLinkOrBuilder {
    /**
     * Every string field starts as "" and the list as emptyProtobufList(), so getters never return
     * null. The bool fields start false by Java default.
     */
    private CTLink() {
      url_ = "";
      localUrl_ = "";
      params_ = "";
      nativeParams_ = emptyProtobufList();
      titleBar_ = "";
      quitAlert_ = "";
      extraWebviewSetting_ = "";
      extraUniqueItemType_ = "";
      extraShortcutIcon_ = "";
      extraShortcutName_ = "";
    }
    /**
     * Presence bits are 0x01 url, 0x02 localUrl, 0x04 params, 0x08 needWrap, 0x10 external and
     * 0x20 titleBar. The repeated nativeParams has no bit.
     */
    private int bitField0_;
    public static final int URL_FIELD_NUMBER = 1;
    private String url_;
    /**
     * <code>optional string url = 1;</code>
     */
    public boolean hasUrl() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string url = 1;</code>
     */
    public String getUrl() {
      return url_;
    }
    /**
     * <code>optional string url = 1;</code>
     */
    public ByteString
        getUrlBytes() {
      return ByteString.copyFromUtf8(url_);
    }
    /**
     * <code>optional string url = 1;</code>
     */
    private void setUrl(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      url_ = value;
    }
    /**
     * <code>optional string url = 1;</code>
     */
    private void clearUrl() {
      bitField0_ = (bitField0_ & ~0x00000001);
      url_ = getDefaultInstance().getUrl();
    }
    /**
     * <code>optional string url = 1;</code>
     */
    private void setUrlBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      url_ = value.toStringUtf8();
    }

    public static final int LOCALURL_FIELD_NUMBER = 2;
    private String localUrl_;
    /**
     * <code>optional string localUrl = 2;</code>
     */
    public boolean hasLocalUrl() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string localUrl = 2;</code>
     */
    public String getLocalUrl() {
      return localUrl_;
    }
    /**
     * <code>optional string localUrl = 2;</code>
     */
    public ByteString
        getLocalUrlBytes() {
      return ByteString.copyFromUtf8(localUrl_);
    }
    /**
     * <code>optional string localUrl = 2;</code>
     */
    private void setLocalUrl(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      localUrl_ = value;
    }
    /**
     * <code>optional string localUrl = 2;</code>
     */
    private void clearLocalUrl() {
      bitField0_ = (bitField0_ & ~0x00000002);
      localUrl_ = getDefaultInstance().getLocalUrl();
    }
    /**
     * <code>optional string localUrl = 2;</code>
     */
    private void setLocalUrlBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      localUrl_ = value.toStringUtf8();
    }

    public static final int PARAMS_FIELD_NUMBER = 3;
    private String params_;
    /**
     * <code>optional string params = 3;</code>
     */
    public boolean hasParams() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string params = 3;</code>
     */
    public String getParams() {
      return params_;
    }
    /**
     * <code>optional string params = 3;</code>
     */
    public ByteString
        getParamsBytes() {
      return ByteString.copyFromUtf8(params_);
    }
    /**
     * <code>optional string params = 3;</code>
     */
    private void setParams(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
      params_ = value;
    }
    /**
     * <code>optional string params = 3;</code>
     */
    private void clearParams() {
      bitField0_ = (bitField0_ & ~0x00000004);
      params_ = getDefaultInstance().getParams();
    }
    /**
     * <code>optional string params = 3;</code>
     */
    private void setParamsBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
      params_ = value.toStringUtf8();
    }

    public static final int NATIVEPARAMS_FIELD_NUMBER = 4;
    private Internal.ProtobufList<String> nativeParams_;
    /**
     * <code>repeated string nativeParams = 4;</code>
     */
    public List<String>
        getNativeParamsList() {
      return nativeParams_;
    }
    /**
     * <code>repeated string nativeParams = 4;</code>
     */
    public int getNativeParamsCount() {
      return nativeParams_.size();
    }
    /**
     * <code>repeated string nativeParams = 4;</code>
     */
    public String getNativeParams(int index) {
      return nativeParams_.get(index);
    }
    /**
     * <code>repeated string nativeParams = 4;</code>
     */
    public ByteString
        getNativeParamsBytes(int index) {
      return ByteString.copyFromUtf8(nativeParams_.get(index));
    }
    /**
     * Same rule as Android.ensureParamsIsMutable(): a list failing isModifiable() is copied before any
     * in-place write.
     */
    private void ensureNativeParamsIsMutable() {
      if (!nativeParams_.isModifiable()) {
        nativeParams_ = GeneratedMessageLite.mutableCopy(nativeParams_);
       }
    }

    /**
     * <code>repeated string nativeParams = 4;</code>
     */
    private void setNativeParams(
        int index, String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureNativeParamsIsMutable();
      nativeParams_.set(index, value);
    }
    /**
     * <code>repeated string nativeParams = 4;</code>
     */
    private void addNativeParams(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureNativeParamsIsMutable();
      nativeParams_.add(value);
    }
    /**
     * <code>repeated string nativeParams = 4;</code>
     */
    private void addAllNativeParams(
        Iterable<String> values) {
      ensureNativeParamsIsMutable();
      AbstractMessageLite.addAll(values, nativeParams_);
    }
    /**
     * <code>repeated string nativeParams = 4;</code>
     */
    private void clearNativeParams() {
      nativeParams_ = emptyProtobufList();
    }
    /**
     * <code>repeated string nativeParams = 4;</code>
     */
    private void addNativeParamsBytes(
        ByteString value) {
      // The bytes are turned into a String at once and stored as that String; the ByteString value itself
      // is not kept.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureNativeParamsIsMutable();
      nativeParams_.add(value.toStringUtf8());
    }

    public static final int NEEDWRAP_FIELD_NUMBER = 5;
    private boolean needWrap_;
    /**
     * <code>optional bool needWrap = 5;</code>
     */
    public boolean hasNeedWrap() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional bool needWrap = 5;</code>
     */
    public boolean getNeedWrap() {
      return needWrap_;
    }
    /**
     * <code>optional bool needWrap = 5;</code>
     */
    private void setNeedWrap(boolean value) {
      // The value is primitive, so there is no null check. Setting false still marks the field
      // present.
      bitField0_ |= 0x00000008;
      needWrap_ = value;
    }
    /**
     * <code>optional bool needWrap = 5;</code>
     */
    private void clearNeedWrap() {
      // This resets to false, the value an unset bool reads as.
      bitField0_ = (bitField0_ & ~0x00000008);
      needWrap_ = false;
    }

    public static final int EXTERNAL_FIELD_NUMBER = 6;
    private boolean external_;
    /**
     * <code>optional bool external = 6;</code>
     */
    public boolean hasExternal() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional bool external = 6;</code>
     */
    public boolean getExternal() {
      return external_;
    }
    /**
     * <code>optional bool external = 6;</code>
     */
    private void setExternal(boolean value) {
      bitField0_ |= 0x00000010;
      external_ = value;
    }
    /**
     * <code>optional bool external = 6;</code>
     */
    private void clearExternal() {
      bitField0_ = (bitField0_ & ~0x00000010);
      external_ = false;
    }

    public static final int TITLEBAR_FIELD_NUMBER = 7;
    private String titleBar_;
    /**
     * <code>optional string titleBar = 7;</code>
     */
    public boolean hasTitleBar() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional string titleBar = 7;</code>
     */
    public String getTitleBar() {
      return titleBar_;
    }
    /**
     * <code>optional string titleBar = 7;</code>
     */
    public ByteString
        getTitleBarBytes() {
      return ByteString.copyFromUtf8(titleBar_);
    }
    /**
     * <code>optional string titleBar = 7;</code>
     */
    private void setTitleBar(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
      titleBar_ = value;
    }

    public static final int NAVIGATEBAR_FIELD_NUMBER = 8;
    private boolean navigateBar_;
    public static final int QUITALERT_FIELD_NUMBER = 9;
    private String quitAlert_;
    public static final int NEEDLOGIN_FIELD_NUMBER = 10;
    private boolean needLogin_;
    public static final int NEEDSIGN_FIELD_NUMBER = 11;
    private boolean needSign_;
    public static final int NEEDTITLE_FIELD_NUMBER = 12;
    private boolean needTitle_;
    public static final int SCREENSELFADJUST_FIELD_NUMBER = 13;
    private boolean screenSelfAdjust_;
    public static final int HARDWAREACCELERATED_FIELD_NUMBER = 14;
    private boolean hardwareAccelerated_;
    public static final int SCREENFULL_FIELD_NUMBER = 15;
    private boolean screenFull_;
    public static final int BACKONCEQUITCONFIRM_FIELD_NUMBER = 16;
    private boolean backOnceQuitConfirm_;
    public static final int EXTRAWEBVIEWSETTING_FIELD_NUMBER = 17;
    private String extraWebviewSetting_;
    public static final int SHOWFLOATINGVIEW_FIELD_NUMBER = 18;
    private boolean showFloatingView_;
    public static final int NEEDSHORTCUT_FIELD_NUMBER = 19;
    private boolean needShortcut_;
    public static final int EXTRAUNIQUEITEMTYPE_FIELD_NUMBER = 20;
    private String extraUniqueItemType_;
    public static final int EXTRASHORTCUTICON_FIELD_NUMBER = 21;
    private String extraShortcutIcon_;
    public static final int EXTRASHORTCUTNAME_FIELD_NUMBER = 22;
    private String extraShortcutName_;

    private static final CTLink DEFAULT_INSTANCE;
    static {
      // As in Android, the shared default is made immutable once when the class loads, and
      // getDefaultInstance() and the clear methods read from it.
      DEFAULT_INSTANCE = new CTLink();
      DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile Parser<CTLink> PARSER;
  }
}
