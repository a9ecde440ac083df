package com.daltedex.lamech.push.schema;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * YPData only holds the nested message types and their accessor interfaces. It has no state of its
 * own.
 */
public final class YPData {

  public interface NativeLinkOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasAndroid();

    NativeLink.Android getAndroid();

    boolean hasIos();

    NativeLink.Ios getIos();
  }

  /**
   * NativeLink holds two optional sub-messages: android is field 1 and ios is field 2. Whether
   * each is set is tracked in bitField0_, with bit 0x1 for android and 0x2 for ios.
   */
  public static final class NativeLink extends
          GeneratedMessageLite<NativeLink, NativeLink.Builder> implements
          NativeLinkOrBuilder {
    private static volatile Parser<NativeLink> PARSER;
    private static final NativeLink DEFAULT_INSTANCE = new NativeLink();
    private Android android_;
    private int bitField0_;
    private Ios ios_;

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Every operation the lite runtime needs for this message is dispatched through this switch.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new NativeLink();
        }
        // A non-null result means the message is initialized. No field here is required, so the
        // answer is always yes.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // There are no repeated or map fields here, so nothing extra needs freezing.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor =
              (GeneratedMessageLite.Visitor) arg0;
          NativeLink other = (NativeLink) arg1;
          android_ = visitor.visitMessage(
              android_, other.android_);
          ios_ = visitor.visitMessage(
              ios_, other.ios_);
          // Only a merge copies the presence bits. Any other visitor walks the fields without
          // changing which ones count as set.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // readTag returns 0 at the end of the input, which ends this message.
                case 0:
                  done = true;
                  break;
                default: {
                  // An unknown tag is kept in unknownFields, so writeTo emits it again. A false
                  // result ends the loop.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), so it carries a
                // length-delimited Android message.
                case 10: {
                  Android.Builder subBuilder = null;
                  // If android was already set, the newly read message is merged into the existing
                  // one instead of replacing it. This way, repeated occurrences of field 1 combine
                  // into one value.
                  if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    subBuilder = android_.toBuilder();
                  }
                  android_ = input.readMessage(
                      Android.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(android_);
                    android_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000001;
                  break;
                }
                // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18), so it carries a
                // length-delimited Ios message.
                case 18: {
                  Ios.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = ios_.toBuilder();
                  }
                  ios_ = input.readMessage(
                      Ios.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(ios_);
                    ios_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod cannot throw checked exceptions, so parse errors are wrapped in a
              // RuntimeException. setUnfinishedMessage attaches the partly filled message to the
              // error.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // A plain IOException is turned into an InvalidProtocolBufferException with the same
              // message, so callers see one exception type for all parse failures.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // When MERGE_FROM_STREAM finishes, control falls through into this case and returns
        // DEFAULT_INSTANCE. The parsed data stays in this instance, not in the return value.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // This is double-checked locking. Because PARSER is volatile, a thread that sees it
          // non-null also sees a fully built parser.
          if (PARSER == null) {    synchronized (NativeLink.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<NativeLink>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        // Any operation not listed above is rejected here.
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }

    public static NativeLink getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<NativeLink> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Builder for {@link NativeLink}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
              NativeLink, Builder> implements
            NativeLinkOrBuilder {
      /**
       * Builders are created only through newBuilder or the NEW_BUILDER operation, and each starts
       * from DEFAULT_INSTANCE.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public boolean hasAndroid() {
        return instance.hasAndroid();
      }

      @Override
      public Android getAndroid() {
        return instance.getAndroid();
      }

      /**
       * Every setter calls copyOnWrite first, so a message already produced by this builder is not
       * changed.
       */
      public Builder setAndroid(Android value) {
        copyOnWrite();
        instance.setAndroid(value);
        return this;
      }

      public Builder setAndroid(
          Android.Builder builderForValue) {
        copyOnWrite();
        instance.setAndroid(builderForValue);
        return this;
      }

      /**
       * Merging combines value with any Android already set. Setting replaces it.
       */
      public Builder mergeAndroid(Android value) {
        copyOnWrite();
        instance.mergeAndroid(value);
        return this;
      }

      public Builder clearAndroid() {
        copyOnWrite();
        instance.clearAndroid();
        return this;
      }

      @Override
      public boolean hasIos() {
        return instance.hasIos();
      }

      @Override
      public Ios getIos() {
        return instance.getIos();
      }

      public Builder setIos(Ios value) {
        copyOnWrite();
        instance.setIos(value);
        return this;
      }

      public Builder setIos(
          Ios.Builder builderForValue) {
        copyOnWrite();
        instance.setIos(builderForValue);
        return this;
      }

      public Builder mergeIos(Ios value) {
        copyOnWrite();
        instance.mergeIos(value);
        return this;
      }

      public Builder clearIos() {
        copyOnWrite();
        instance.clearIos();
        return this;
      }
    }

    /**
     * Ios holds the string model_controller as field 1 and a nested Model message as field 2.
     * Their presence bits are 0x1 and 0x2.
     */
    public static final class Ios extends
            GeneratedMessageLite<Ios, Ios.Builder> implements
            IosOrBuilder {
      private static volatile Parser<Ios> PARSER;
      private static final Ios DEFAULT_INSTANCE = new Ios();

      static {
        // The default instance is shared by the getters, the builders and the parser. Freezing it
        // keeps any of them from changing it.
        DEFAULT_INSTANCE.makeImmutable();
      }

      private Ios() {
        // The string starts non-null so the getter never returns null while the field is unset.
        modelController_ = "";
      }
      private int bitField0_;
      public static final int MODEL_CONTROLLER_FIELD_NUMBER = 1;
      private String modelController_;
      /**
       * <code>optional string model_controller = 1;</code>
       */
      @Override
      public boolean hasModelController() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional string model_controller = 1;</code>
       */
      @Override
      public String getModelController() {
        return modelController_;
      }
      /**
       * <code>optional string model_controller = 1;</code>
       */
      @Override
      public ByteString
          getModelControllerBytes() {
        // Each call encodes the current string as UTF-8 into a new ByteString.
        return ByteString.copyFromUtf8(modelController_);
      }
      /**
       * <code>optional string model_controller = 1;</code>
       */
      private void setModelController(
          String value) {
        // Null is rejected here. To unset the field, use clearModelController.
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000001;
        modelController_ = value;
      }
      /**
       * <code>optional string model_controller = 1;</code>
       */
      private void clearModelController() {
        // Clearing removes the presence bit and restores the default instance's value. After this,
        // hasModelController() is false and the field is skipped by writeTo.
        bitField0_ = (bitField0_ & ~0x00000001);
        modelController_ = getDefaultInstance().getModelController();
      }
      /**
       * <code>optional string model_controller = 1;</code>
       */
      private void setModelControllerBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000001;
        // The bytes are decoded as UTF-8 and stored as a String. Like setModelController, this
        // marks the field as present.
        modelController_ = value.toStringUtf8();
      }

      /**
       * Model has one optional string field, model, which is field 1 and uses presence bit 0x1.
       */
      public static final class Model extends
              GeneratedMessageLite<Model, Model.Builder> implements
              ModelOrBuilder {
        private static volatile Parser<Model> PARSER;
        private static final Model DEFAULT_INSTANCE = new Model();

        static {
          DEFAULT_INSTANCE.makeImmutable();
        }

        private Model() {
          model_ = "";
        }
        private int bitField0_;
        public static final int MODEL_FIELD_NUMBER = 1;
        private String model_;
        /**
         * <code>optional string model = 1;</code>
         */
        @Override
        public boolean hasModel() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional string model = 1;</code>
         */
        @Override
        public String getModel() {
          return model_;
        }
        /**
         * <code>optional string model = 1;</code>
         */
        @Override
        public ByteString
            getModelBytes() {
          return ByteString.copyFromUtf8(model_);
        }
        /**
         * <code>optional string model = 1;</code>
         */
        private void setModel(
            String value) {
          if (value == null) { throw new NullPointerException(); }
          bitField0_ |= 0x00000001;
          model_ = value;
        }
        /**
         * <code>optional string model = 1;</code>
         */
        private void clearModel() {
          bitField0_ = (bitField0_ & ~0x00000001);
          model_ = getDefaultInstance().getModel();
        }
        /**
         * <code>optional string model = 1;</code>
         */
        private void setModelBytes(
            ByteString value) {
          if (value == null) { throw new NullPointerException(); }
          bitField0_ |= 0x00000001;
          model_ = value.toStringUtf8();
        }

        @Override
        public void writeTo(CodedOutputStream output)
                            throws IOException {
          // The field is written only when its presence bit is set. For example, model "abc"
          // writes tag 10, length 3 and three bytes, 5 bytes in all.
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeString(1, getModel());
          }
          // Unknown fields are written after the known ones, so fields this schema does not know
          // survive a parse-and-write round trip.
          unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
          // A value of -1 means the size has not been computed yet. Otherwise the stored size is
          // returned without recounting.
          int size = memoizedSerializedSize;
          if (size != -1) return size;

          size = 0;
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
              .computeStringSize(1, getModel());
          }
          // Unknown fields are counted too, so the size matches what writeTo emits.
          size += unknownFields.getSerializedSize();
          memoizedSerializedSize = size;
          return size;
        }

        public static Model parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Model parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Model parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Model parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Model parseFrom(InputStream input)
            throws IOException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Model parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * The delimited form first reads a varint length prefix and then parses exactly that many
         * bytes as one message.
         */
        public static Model parseDelimitedFrom(InputStream input)
            throws IOException {
          return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Model parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Model parseFrom(
            CodedInputStream input)
            throws IOException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Model parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
          // The builder starts from the shared default instance. copyOnWrite copies it before the
          // first change, so the default itself is never modified.
          return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Model prototype) {
          // Every field set in prototype is copied into the new builder. Unset fields keep their
          // defaults.
          return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for {@link Model}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                  Model, Builder> implements
                ModelOrBuilder {
          private Builder() {
            super(DEFAULT_INSTANCE);
          }


          /**
           * <code>optional string model = 1;</code>
           */
          @Override
          public boolean hasModel() {
            return instance.hasModel();
          }
          /**
           * <code>optional string model = 1;</code>
           */
          @Override
          public String getModel() {
            return instance.getModel();
          }
          /**
           * <code>optional string model = 1;</code>
           */
          @Override
          public ByteString
              getModelBytes() {
            return instance.getModelBytes();
          }
          /**
           * <code>optional string model = 1;</code>
           */
          public Builder setModel(
              String value) {
            // copyOnWrite runs before every change so that a message already built from this
            // builder does not change afterwards.
            copyOnWrite();
            instance.setModel(value);
            return this;
          }
          /**
           * <code>optional string model = 1;</code>
           */
          public Builder clearModel() {
            copyOnWrite();
            instance.clearModel();
            return this;
          }
          /**
           * <code>optional string model = 1;</code>
           */
          public Builder setModelBytes(
              ByteString value) {
            copyOnWrite();
            instance.setModelBytes(value);
            return this;
          }
        }
        @Override
        protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
          switch (method) {
            case NEW_MUTABLE_INSTANCE: {
              return new Model();
            }
            case IS_INITIALIZED: {
              return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
              return null;
            }
            case NEW_BUILDER: {
              return new Builder();
            }
            case VISIT: {
              GeneratedMessageLite.Visitor visitor = 
                  (GeneratedMessageLite.Visitor) arg0;
              Model other = (Model) arg1;
              // For each side, visitString takes presence into account along with the value, so an
              // unset field in other does not overwrite this one during a merge.
              model_ = visitor.visitString(
                  hasModel(), model_,
                  other.hasModel(), other.model_);
              if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                bitField0_ |= other.bitField0_;
              }
              return this;
            }
            case MERGE_FROM_STREAM: {
              CodedInputStream input =
                  (CodedInputStream) arg0;
              ExtensionRegistryLite extensionRegistry =
                  (ExtensionRegistryLite) arg1;
              boolean done = false;
              while (!done) {
                try {
                  int tag = input.readTag();
                  switch (tag) {
                    case 0:
                      done = true;
                      break;
                    default: {
                      if (!parseUnknownField(tag, input)) {
                        done = true;
                      }
                      break;
                    }
                    case 10: {
                      String s = input.readString();
                      // For a string field, the last occurrence in the stream wins.
                      bitField0_ |= 0x00000001;
                      model_ = s;
                      break;
                    }
                  }
                } catch (InvalidProtocolBufferException e) {
                  throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                  throw new RuntimeException(
                      new InvalidProtocolBufferException(
                          e.getMessage()).setUnfinishedMessage(this));
                }
              }
            }
            case GET_DEFAULT_INSTANCE: {
              return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
              if (PARSER == null) {    synchronized (Model.class) {
                  if (PARSER == null) {
                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<Model>(
                        DEFAULT_INSTANCE);
                  }
                }
              }
              return PARSER;
            }
            default: {
              throw new UnsupportedOperationException();
            }
          }
        }

        public static Model getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        public static Parser<Model> parser() {
          return DEFAULT_INSTANCE.getParserForType();
        }
      }

      /**
       * This constant is the number of the Model field inside Ios. Model's own MODEL_FIELD_NUMBER,
       * which is 1, is a different constant.
       */
      public static final int MODEL_FIELD_NUMBER = 2;
      private Model model_;
      @Override
      public boolean hasModel() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      @Override
      public Model getModel() {
        // model_ is null while the field is unset or after clearModel. The default instance is
        // returned in that case, so callers never receive null.
        return model_ == null ? Model.getDefaultInstance() : model_;
      }
      private void setModel(Model value) {
        if (value == null) {
          throw new NullPointerException();
        }
        model_ = value;
        bitField0_ |= 0x00000002;
        }
      private void setModel(
          Model.Builder builderForValue) {
        // The builder is built at the time of the call. Later changes to builderForValue do not
        // reach this field.
        model_ = builderForValue.build();
        bitField0_ |= 0x00000002;
       }
      private void mergeModel(Model value) {
        // A merge happens only when a non-default model is already present. Otherwise value is
        // adopted as it is.
        if (model_ != null &&
            model_ != Model.getDefaultInstance()) {
          model_ =
            Model.newBuilder(model_).mergeFrom(value).buildPartial();
        } else {
          model_ = value;
        }
        bitField0_ |= 0x00000002;
      }
      /**
       * The field is reset to null rather than the default instance. getModel covers the null
       * case.
       */
      private void clearModel() {  model_ = null;
        bitField0_ = (bitField0_ & ~0x00000002);
      }

      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        // Fields are written in field-number order, model_controller first and then model.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeString(1, getModelController());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeMessage(2, getModel());
        }
        unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream
            .computeStringSize(1, getModelController());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          // computeMessageSize counts the tag, the length prefix and the body. For a Model holding
          // "abc", the body is 5 bytes, so 1 + 1 + 5 = 7 bytes.
          size += CodedOutputStream
            .computeMessageSize(2, getModel());
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      public static Ios parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Ios parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Ios parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Ios parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Ios parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Ios parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Ios parseDelimitedFrom(InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Ios parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Ios parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Ios parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Ios prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Builder for {@link Ios}
       */
      public static final class Builder extends
              GeneratedMessageLite.Builder<
                Ios, Builder> implements
              IosOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>optional string model_controller = 1;</code>
         */
        @Override
        public boolean hasModelController() {
          return instance.hasModelController();
        }
        /**
         * <code>optional string model_controller = 1;</code>
         */
        @Override
        public String getModelController() {
          return instance.getModelController();
        }
        /**
         * <code>optional string model_controller = 1;</code>
         */
        @Override
        public ByteString
            getModelControllerBytes() {
          return instance.getModelControllerBytes();
        }
        /**
         * <code>optional string model_controller = 1;</code>
         */
        public Builder setModelController(
            String value) {
          copyOnWrite();
          instance.setModelController(value);
          return this;
        }
        /**
         * <code>optional string model_controller = 1;</code>
         */
        public Builder clearModelController() {
          copyOnWrite();
          instance.clearModelController();
          return this;
        }
        /**
         * <code>optional string model_controller = 1;</code>
         */
        public Builder setModelControllerBytes(
            ByteString value) {
          copyOnWrite();
          instance.setModelControllerBytes(value);
          return this;
        }

        @Override
        public boolean hasModel() {
          return instance.hasModel();
        }
        @Override
        public Model getModel() {
          return instance.getModel();
        }
        public Builder setModel(Model value) {
          copyOnWrite();
          instance.setModel(value);
          return this;
        }
        public Builder setModel(
            Model.Builder builderForValue) {
          copyOnWrite();
          instance.setModel(builderForValue);
          return this;
        }
        public Builder mergeModel(Model value) {
          copyOnWrite();
          instance.mergeModel(value);
          return this;
        }
        public Builder clearModel() {
          copyOnWrite();
          instance.clearModel();
          return this;
        }
      }
      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Ios();
          }
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            GeneratedMessageLite.Visitor visitor = 
                (GeneratedMessageLite.Visitor) arg0;
            Ios other = (Ios) arg1;
            // model_controller is merged by presence, and model is merged as a sub-message.
            modelController_ = visitor.visitString(
                hasModelController(), modelController_,
                other.hasModelController(), other.modelController_);
            model_ = visitor.visitMessage(
                model_, other.model_);
            if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
              // Presence bits from other are added only under a merge, as in NativeLink.
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          case MERGE_FROM_STREAM: {
            CodedInputStream input =
                (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry =
                (ExtensionRegistryLite) arg1;
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  default: {
                    if (!parseUnknownField(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                  case 10: {
                    String s = input.readString();
                    bitField0_ |= 0x00000001;
                    modelController_ = s;
                    break;
                  }
                  case 18: {
                    Model.Builder subBuilder = null;
                    // A second occurrence of field 2 is merged into the Model already read,
                    // matching how NativeLink handles its sub-messages.
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                      subBuilder = model_.toBuilder();
                    }
                    model_ = input.readMessage(
                        Model.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(model_);
                      model_ = subBuilder.buildPartial();
                    }
                    bitField0_ |= 0x00000002;
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              }
            }
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            if (PARSER == null) {    synchronized (Ios.class) {
                if (PARSER == null) {
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<Ios>(
                      DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
          default: {
            throw new UnsupportedOperationException();
          }
        }
      }

      public static Ios getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Parser<Ios> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      public interface ModelOrBuilder extends
          MessageLiteOrBuilder {

        /**
         * <code>optional string model = 1;</code>
         */
        boolean hasModel();
        /**
         * <code>optional string model = 1;</code>
         */
        String getModel();
        /**
         * <code>optional string model = 1;</code>
         */
        ByteString
            getModelBytes();
      }
    }

    /**
     * These are the read-only accessors shared by Ios and its builder.
     */
    public interface IosOrBuilder extends
        MessageLiteOrBuilder {

      /**
       * <code>optional string model_controller = 1;</code>
       */
      boolean hasModelController();
      /**
       * <code>optional string model_controller = 1;</code>
       */
      String getModelController();
      /**
       * <code>optional string model_controller = 1;</code>
       */
      ByteString
          getModelControllerBytes();

      /**
       * This reports the presence of field 2. getModel still returns a usable default when this is
       * false.
       */
      boolean hasModel();

      Ios.Model getModel();
    }
  }


}
