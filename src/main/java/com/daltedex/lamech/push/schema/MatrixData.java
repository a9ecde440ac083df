/*
 * Defines the protocol buffer lite message types nested in the MatrixData holder. A top-level
 * MatrixDataSchema holds a MessageNew and an outer Extra. MessageNew holds a Notification, its own
 * nested Extra (which can hold Feeds, which holds News), an empty Description and a title string,
 * and the outer Extra holds a PushFeedback. Each message stores its fields together with a bit
 * mask of which singular fields are set. Its MERGE_FROM_STREAM loop fills it from the wire, and
 * writeTo emits it in field-number order, followed by any unknown fields it kept. Setters are
 * private, so changes go through each type's Builder, and each type keeps one frozen default
 * instance that serves as the parse prototype, the value returned for an unset sub-message and the
 * source of cleared string values.
 */
package com.daltedex.lamech.push.schema;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Holds only nested types and two static members, so it works as a namespace: every message,
 * builder and read-only interface in this schema is reached as MatrixData.Something.
 */
public final class MatrixData {
  /**
   * The private constructor blocks instantiation; nothing in the holder needs an instance.
   */
  private MatrixData() {}
  /**
   * Has an empty body because this schema declares no extensions, so the registry passed in is
   * left unchanged; callers can still call it the same way they would for schemas that do.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by MatrixDataSchema and its Builder, so code that only reads fields can
   * accept either one without forcing a build.
   */
  public interface MatrixDataSchemaOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasMessageNew();
    com.daltedex.lamech.push.schema.MatrixData.MessageNew getMessageNew();

    boolean hasExtra();
    com.daltedex.lamech.push.schema.MatrixData.Extra getExtra();
  }
  /**
   * Top-level message with two sub-message fields: field 1 holds a MessageNew and field 2 holds
   * the outer Extra (not MessageNew.Extra). IS_INITIALIZED treats both as required, so parseFrom
   * and build() reject a schema that lacks either one or whose children are incomplete.
   */
  public  static final class MatrixDataSchema extends
      GeneratedMessageLite<
          MatrixDataSchema, MatrixDataSchema.Builder> implements
      MatrixDataSchemaOrBuilder {
    /**
     * Private, so instances come only from the parser, the builder or the static default; both
     * sub-message references start null and both presence bits start clear.
     */
    private MatrixDataSchema() {
    }
    /**
     * Presence mask: 0x1 marks messageNew as set and 0x2 marks extra. writeTo, getSerializedSize,
     * the stream parser and IS_INITIALIZED read these bits instead of testing references for null,
     * and each setter or clear method changes the bit and its reference together.
     */
    private int bitField0_;
    /**
     * Cached result of the initialization check: -1 means not checked yet, 0 means known
     * incomplete and 1 means known complete; only IS_INITIALIZED writes it, and only when its
     * caller allows caching.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Field number of messageNew; on the wire it appears with tag 10, because a nested message is
     * length-delimited (wire type 2).
     */
    public static final int MESSAGE_NEW_FIELD_NUMBER = 1;
    private com.daltedex.lamech.push.schema.MatrixData.MessageNew messageNew_;
    @Override
    public boolean hasMessageNew() {
      // Presence comes from the bit, not from the value: a MessageNew that was set but is itself
      // empty still reports true here.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    @Override
    public com.daltedex.lamech.push.schema.MatrixData.MessageNew getMessageNew() {
      // Returns the shared empty default rather than null when the field is unset, so callers can
      // chain getters without null checks and must use hasMessageNew to tell an unset field from
      // an empty one.
      return messageNew_ == null ? com.daltedex.lamech.push.schema.MatrixData.MessageNew.getDefaultInstance() : messageNew_;
    }
    /**
     * Reached only through Builder.setMessageNew, after copyOnWrite. The null check comes first,
     * so a rejected call changes neither the reference nor the presence bit.
     */
    private void setMessageNew(com.daltedex.lamech.push.schema.MatrixData.MessageNew value) {
    if (value == null) {
      throw new NullPointerException();
    }
    messageNew_ = value;
    bitField0_ |= 0x00000001;
    }
    /**
     * Calls build() rather than buildPartial(), so a MessageNew.Builder whose message is
     * incomplete (for example, one with no extra set) throws here before anything is stored.
     */
    private void setMessageNew(
        com.daltedex.lamech.push.schema.MatrixData.MessageNew.Builder builderForValue) {
      messageNew_ = builderForValue.build();
      bitField0_ |= 0x00000001;
    }
    /**
     * If the field is unset (null) or holds the shared default, the value is stored as it is.
     * Otherwise the two are merged through a fresh builder, where fields set in value overwrite
     * singular ones and nested messages merge recursively. buildPartial() keeps an incomplete
     * merge result instead of throwing, and the presence bit is set either way, even when value is
     * itself empty.
     */
    private void mergeMessageNew(com.daltedex.lamech.push.schema.MatrixData.MessageNew value) {
      if (messageNew_ != null &&
          messageNew_ != com.daltedex.lamech.push.schema.MatrixData.MessageNew.getDefaultInstance()) {
        messageNew_ =
          com.daltedex.lamech.push.schema.MatrixData.MessageNew.newBuilder(messageNew_).mergeFrom(value).buildPartial();
      } else {
        messageNew_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    /**
     * Resets the reference to null along with the bit, so getMessageNew falls back to the default
     * instance and writeTo skips field 1.
     */
    private void clearMessageNew() {  messageNew_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    /**
     * Field number of the outer Extra; it is read and written with tag 18 (field 2,
     * length-delimited).
     */
    public static final int EXTRA_FIELD_NUMBER = 2;
    /**
     * Holds the outer Extra (the one that carries pushFeedback), not the MessageNew.Extra type
     * nested inside MessageNew.
     */
    private com.daltedex.lamech.push.schema.MatrixData.Extra extra_;
    @Override
    public boolean hasExtra() {
      // Tests bit 0x2, the second bit of the mask; hasMessageNew uses 0x1.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    @Override
    public com.daltedex.lamech.push.schema.MatrixData.Extra getExtra() {
      // Falls back to the outer Extra's default instance when unset, which has no pushFeedback and
      // therefore fails its own initialization check.
      return extra_ == null ? com.daltedex.lamech.push.schema.MatrixData.Extra.getDefaultInstance() : extra_;
    }
    /**
     * The null check runs before any assignment, so a NullPointerException leaves a previously set
     * extra in place.
     */
    private void setExtra(com.daltedex.lamech.push.schema.MatrixData.Extra value) {
    if (value == null) {
      throw new NullPointerException();
    }
    extra_ = value;
    bitField0_ |= 0x00000002;
    }
    /**
     * build() on the supplied builder throws if its Extra has no pushFeedback or that pushFeedback
     * lacks serviceId, because both are required below.
     */
    private void setExtra(
        com.daltedex.lamech.push.schema.MatrixData.Extra.Builder builderForValue) {
      extra_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }
    /**
     * Same rule as mergeMessageNew. For example, an existing extra whose pushFeedback has
     * serviceId "a", merged with a value whose pushFeedback has only version 3, yields a
     * pushFeedback with serviceId "a" and version 3.
     */
    private void mergeExtra(com.daltedex.lamech.push.schema.MatrixData.Extra value) {
      if (extra_ != null &&
          extra_ != com.daltedex.lamech.push.schema.MatrixData.Extra.getDefaultInstance()) {
        extra_ =
          com.daltedex.lamech.push.schema.MatrixData.Extra.newBuilder(extra_).mergeFrom(value).buildPartial();
      } else {
        extra_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * Puts the field back in its unset state: the reference becomes null, the bit is cleared and
     * writeTo skips field 2.
     */
    private void clearExtra() {  extra_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    /**
     * Writes field 1 and then field 2, each only when its presence bit is set, and finally the
     * unknown fields kept from parsing. Both nested messages are written with a length prefix that
     * comes from their own getSerializedSize.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // writeMessage emits tag byte 10, the nested message size as a varint, and then the nested
        // bytes.
        output.writeMessage(1, getMessageNew());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, getExtra());
      }
      // Unknown fields always go last, after the known ones, so if the input interleaved unknown
      // fields between fields 1 and 2, the output order differs from the input.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSerializedSize starts at -1 and is filled on the first call. Because a built
      // message's fields no longer change, later calls return the cached total without walking the
      // children again.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // computeMessageSize counts the tag byte, the varint length and the nested bytes: a nested
        // MessageNew of 20 bytes costs 1 + 1 + 20 = 22, and one of 200 bytes costs 1 + 2 + 200 =
        // 203, because 200 needs a two-byte varint.
        size += CodedOutputStream
          .computeMessageSize(1, getMessageNew());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeMessageSize(2, getExtra());
      }
      // Unknown fields kept from parsing count toward the size, which matches writeTo emitting
      // them, so the length prefix written by a parent agrees with the bytes actually written.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    /**
     * Every parseFrom overload hands DEFAULT_INSTANCE to GeneratedMessageLite as the prototype;
     * the library creates a new mutable instance, runs MERGE_FROM_STREAM on it, and throws
     * InvalidProtocolBufferException if the result lacks messageNew or extra.
     */
    public static com.daltedex.lamech.push.schema.MatrixData.MatrixDataSchema parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    /**
     * The registry is passed down to each nested readMessage call; this schema declares no
     * extensions, so it only matters if extended types are added.
     */
    public static com.daltedex.lamech.push.schema.MatrixData.MatrixDataSchema parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * The same as the ByteString form but over a byte array; the whole array must hold exactly one
     * message.
     */
    public static com.daltedex.lamech.push.schema.MatrixData.MatrixDataSchema parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.daltedex.lamech.push.schema.MatrixData.MatrixDataSchema parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads until the stream ends, so the stream must contain only this message; to read several
     * messages from one stream, use parseDelimitedFrom.
     */
    public static com.daltedex.lamech.push.schema.MatrixData.MatrixDataSchema parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.daltedex.lamech.push.schema.MatrixData.MatrixDataSchema parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint byte count first and then exactly that many bytes, leaving the stream
     * positioned at the next message; returns null when the stream is already at its end before
     * the count.
     */
    public static com.daltedex.lamech.push.schema.MatrixData.MatrixDataSchema parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.daltedex.lamech.push.schema.MatrixData.MatrixDataSchema parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Continues from the coded stream's current position and stops at tag 0 or at the end of the
     * stream's current limit, so a caller can set a limit to parse an embedded slice.
     */
    public static com.daltedex.lamech.push.schema.MatrixData.MatrixDataSchema parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.daltedex.lamech.push.schema.MatrixData.MatrixDataSchema parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Returns a builder whose message starts with both presence bits clear.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Seeds a new builder with the prototype's set fields through a merge; later setter calls on
     * the builder do not change the prototype.
     */
    public static Builder newBuilder(com.daltedex.lamech.push.schema.MatrixData.MatrixDataSchema prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front end for MatrixDataSchema. Each mutator calls copyOnWrite first, so a message
     * already returned by build() is never changed by later calls on the same builder, then
     * delegates to the private setters on its working instance.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          com.daltedex.lamech.push.schema.MatrixData.MatrixDataSchema, Builder> implements
        com.daltedex.lamech.push.schema.MatrixData.MatrixDataSchemaOrBuilder {
      /**
       * Passes the default instance to the base builder as the prototype for its working instance;
       * it is private, so builders come only from newBuilder or toBuilder.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasMessageNew() {
        // Reads the builder's working instance directly, so it reflects every setter called so far
        // without building.
        return instance.hasMessageNew();
      }
      @Override
      public com.daltedex.lamech.push.schema.MatrixData.MessageNew getMessageNew() {
        return instance.getMessageNew();
      }
      /**
       * copyOnWrite runs before delegating, and the delegated setter throws on null, so the
       * builder keeps its earlier value when it is passed null.
       */
      public Builder setMessageNew(com.daltedex.lamech.push.schema.MatrixData.MessageNew value) {
        copyOnWrite();
        instance.setMessageNew(value);
        return this;
        }
      /**
       * Builds the nested builder immediately and stores the resulting immutable message, so later
       * changes to builderForValue do not reach this builder.
       */
      public Builder setMessageNew(
          com.daltedex.lamech.push.schema.MatrixData.MessageNew.Builder builderForValue) {
        copyOnWrite();
        instance.setMessageNew(builderForValue);
        return this;
      }
      /**
       * Merges into whatever messageNew this builder already holds, using the rule in the
       * instance's mergeMessageNew; returns this for chaining.
       */
      public Builder mergeMessageNew(com.daltedex.lamech.push.schema.MatrixData.MessageNew value) {
        copyOnWrite();
        instance.mergeMessageNew(value);
        return this;
      }
      /**
       * Clears both the value and the presence bit on the builder's own copy.
       */
      public Builder clearMessageNew() {  copyOnWrite();
        instance.clearMessageNew();
        return this;
      }

      @Override
      public boolean hasExtra() {
        return instance.hasExtra();
      }
      @Override
      public com.daltedex.lamech.push.schema.MatrixData.Extra getExtra() {
        return instance.getExtra();
      }
      /**
       * Same contract as setMessageNew, applied to field 2.
       */
      public Builder setExtra(com.daltedex.lamech.push.schema.MatrixData.Extra value) {
        copyOnWrite();
        instance.setExtra(value);
        return this;
        }
      public Builder setExtra(
          com.daltedex.lamech.push.schema.MatrixData.Extra.Builder builderForValue) {
        copyOnWrite();
        instance.setExtra(builderForValue);
        return this;
      }
      /**
       * Merges into an existing extra field by field; for an unset or default extra, the value is
       * taken as it is.
       */
      public Builder mergeExtra(com.daltedex.lamech.push.schema.MatrixData.Extra value) {
        copyOnWrite();
        instance.mergeExtra(value);
        return this;
      }
      /**
       * After this call, build() throws, because IS_INITIALIZED requires extra.
       */
      public Builder clearExtra() {  copyOnWrite();
        instance.clearExtra();
        return this;
      }
    }
    /**
     * The single dispatch point the GeneratedMessageLite base calls to create instances, check
     * initialization, freeze, create builders, merge, parse and look up the default and the
     * parser. It declares no checked exceptions, so parsing errors leave it wrapped as unchecked
     * ones.
     */
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a new instance with every field unset; the library uses it as the target for
          // parsing and for builder copies.
          return new com.daltedex.lamech.push.schema.MatrixData.MatrixDataSchema();
        }
        // Returns DEFAULT_INSTANCE (non-null) when the message is complete and null when it is
        // not, so callers test only for null.
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          // A cached verdict answers at once without visiting the children again.
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          // arg0 is a Boolean that tells whether the verdict may be stored in
          // memoizedIsInitialized.
          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // Presence is checked before nested content, so a schema that has messageNew but no
          // extra fails at the second test without inspecting messageNew at all.
          if (!hasMessageNew()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (!hasExtra()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          // Recurses into MessageNew, which requires its own extra, so a schema holding a
          // MessageNew without extra is reported incomplete even though both bits here are set.
          if (!getMessageNew().isInitialized()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          // Recurses into the outer Extra, which requires pushFeedback and, through it, serviceId.
          if (!getExtra().isInitialized()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          // Caches success only when allowed, mirroring how each failure branch above caches 0.
          if (shouldMemoize) memoizedIsInitialized = 1;
          return DEFAULT_INSTANCE;
        }
        // Nothing to freeze here: there are no repeated fields, and the sub-messages it holds are
        // already immutable messages.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          // Creates a builder bound to DEFAULT_INSTANCE; toBuilder then merges this message into
          // it.
          return new Builder();
        }
        // Applies the visitor to each field in turn; for a merge, visitMessage merges the two
        // nested messages when both are set and otherwise keeps whichever one is set.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          com.daltedex.lamech.push.schema.MatrixData.MatrixDataSchema other = (com.daltedex.lamech.push.schema.MatrixData.MatrixDataSchema) arg1;
          messageNew_ = visitor.visitMessage(messageNew_, other.messageNew_);
          extra_ = visitor.visitMessage(extra_, other.extra_);
          // Only the merge visitor ORs in the other message's presence bits, so after a merge a
          // field counts as set if either side had it; other visitors leave the bits unchanged.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads tag after tag until tag 0 marks the end of input or parseUnknownField asks to
        // stop. Known tags fill fields and set their bits, and any other tag is kept as an unknown
        // field.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // Each tag is (field number << 3) | wire type; 0 ends the input.
              int tag = input.readTag();
              // Java matches the case labels regardless of their order, so the default branch
              // placed before cases 10 and 18 still runs only for tags other than 0, 10 and 18.
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // parseUnknownField stores the field so writeTo can emit it again; it returns
                  // false on an end-group tag, which ends this message's loop.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1. If messageNew is already set, because the field appears twice
                // in the input, the new value is merged into the old one: a first copy with a
                // notification and a second with a title leave a MessageNew holding both.
                case 10: {
                  com.daltedex.lamech.push.schema.MatrixData.MessageNew.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    subBuilder = messageNew_.toBuilder();
                  }
                  // readMessage reads the length prefix and parses exactly that many bytes with
                  // MessageNew's parser, passing the registry down.
                  messageNew_ = input.readMessage(com.daltedex.lamech.push.schema.MatrixData.MessageNew.parser(), extensionRegistry);
                  // subBuilder is non-null only when the bit was already set, so a first
                  // occurrence stores the parsed value without any merge.
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(messageNew_);
                    messageNew_ = subBuilder.buildPartial();
                  }
                  // The bit is set only after the read succeeds; if the read throws, the catch
                  // blocks below report the partly filled message.
                  bitField0_ |= 0x00000001;
                  break;
                }
                // Tag 18 is field 2; it uses the same repeat-and-merge handling as tag 10, with
                // the outer Extra's parser.
                case 18: {
                  com.daltedex.lamech.push.schema.MatrixData.Extra.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = extra_.toBuilder();
                  }
                  extra_ = input.readMessage(com.daltedex.lamech.push.schema.MatrixData.Extra.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(extra_);
                    extra_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // setUnfinishedMessage attaches this partly parsed message to the exception, which is
            // wrapped in a RuntimeException because dynamicMethod declares no checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // A plain IOException, such as a failing InputStream, is first converted into an
            // InvalidProtocolBufferException that keeps its message text, so both failure kinds
            // reach the caller in the same form.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // The stream case has no return of its own, so after its loop ends, control falls through
        // to here and that call also returns DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // The unlocked null check skips locking once the parser exists; the second check inside
          // the lock stops two threads that both saw null from each creating one.
          if (PARSER == null) {            synchronized (com.daltedex.lamech.push.schema.MatrixData.MatrixDataSchema.class) {
              if (PARSER == null) {
                // The parser builds each result by asking DEFAULT_INSTANCE for a new mutable
                // instance and running MERGE_FROM_STREAM on it.
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                    MatrixDataSchema>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          // Any dispatch value without a case above is rejected instead of quietly returning null.
          throw new UnsupportedOperationException();
        }
      }
    }


    /**
     * The shared empty message: both bits are clear. It is the parse prototype, the builders'
     * starting point and what getDefaultInstance returns.
     */
    private static final MatrixDataSchema DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new MatrixDataSchema();
      // makeImmutable runs the MAKE_IMMUTABLE case and marks the instance as frozen before any
      // other code can reach it.
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Every caller gets the same object; hasMessageNew and hasExtra are both false on it, and
     * isInitialized reports it incomplete.
     */
    public static com.daltedex.lamech.push.schema.MatrixData.MatrixDataSchema getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * volatile so that a thread which reads a non-null parser also sees the parser's construction
     * completed.
     */
    private volatile static Parser<com.daltedex.lamech.push.schema.MatrixData.MatrixDataSchema> PARSER;

    /**
     * getParserForType dispatches GET_PARSER, so this returns the single lazily created parser.
     */
    public static Parser<com.daltedex.lamech.push.schema.MatrixData.MatrixDataSchema> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of the outer Extra, shared by the message and its Builder.
   */
  public interface ExtraOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasPushFeedback();
    com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback getPushFeedback();
  }
  /**
   * The outer Extra carries a single sub-message, pushFeedback, in field 1. IS_INITIALIZED
   * requires it, so an Extra is complete only when pushFeedback is set and has a serviceId.
   */
  public static final class Extra extends
      GeneratedMessageLite<
          Extra, Extra.Builder> implements
      ExtraOrBuilder {
    /**
     * Starts with pushFeedback_ null and the bit clear, which makes a fresh Extra incomplete.
     */
    private Extra() {
    }
    /**
     * Read-only view of PushFeedback: two strings and an int32, each with its own presence test.
     */
    public interface PushFeedbackOrBuilder extends
        MessageLiteOrBuilder {

      boolean hasServiceId();
      String getServiceId();
      ByteString
          getServiceIdBytes();

      boolean hasVersion();
      int getVersion();

      boolean hasMessageId();
      String getMessageId();
      ByteString
          getMessageIdBytes();
    }
    /**
     * Small message with serviceId (field 1, string), version (field 2, int32) and messageId
     * (field 3, string). IS_INITIALIZED requires only serviceId.
     */
    public  static final class PushFeedback extends
        GeneratedMessageLite<
            PushFeedback, PushFeedback.Builder> implements
        PushFeedbackOrBuilder {
      /**
       * Both strings start as the empty string, so the getters never return null even when unset;
       * the clear methods restore this value from the default instance.
       */
      private PushFeedback() {
        serviceId_ = "";
        messageId_ = "";
      }
      /**
       * Presence mask: 0x1 serviceId, 0x2 version, 0x4 messageId.
       */
      private int bitField0_;
      private byte memoizedIsInitialized = -1;
      /**
       * serviceId is field 1, written as a length-delimited string with tag 10.
       */
      public static final int SERVICE_ID_FIELD_NUMBER = 1;
      private String serviceId_;
      @Override
      public boolean hasServiceId() {
        // True once serviceId has been set, even to the empty string, so an explicit "" still
        // satisfies the required-field check.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      @Override
      public String getServiceId() {
        // Returns "" when unset, the same as a set empty string; only hasServiceId tells them
        // apart.
        return serviceId_;
      }
      @Override
      public ByteString
          getServiceIdBytes() {
        // Encodes the String to UTF-8 on every call and returns a new ByteString each time; for
        // example "é" becomes 2 bytes.
        return ByteString.copyFromUtf8(serviceId_);
      }
      /**
       * The bit is set only after the null check passes, so passing null leaves both the bit and
       * the old value unchanged.
       */
      private void setServiceId(
          String value) {
        if (value == null) {
  throw new NullPointerException();
}
bitField0_ |= 0x00000001;
        serviceId_ = value;
      }
      /**
       * Clears the bit and restores "" taken from the default instance, which is never modified
       * after static init.
       */
      private void clearServiceId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        serviceId_ = getDefaultInstance().getServiceId();
      }
      /**
       * Decodes the bytes as UTF-8 and stores the String; the bytes themselves are not kept.
       */
      private void setServiceIdBytes(
          ByteString value) {
        if (value == null) {
  throw new NullPointerException();
}
bitField0_ |= 0x00000001;
        serviceId_ = value.toStringUtf8();
      }

      /**
       * version is field 2, written as a varint with tag 16 (wire type 0).
       */
      public static final int VERSION_FIELD_NUMBER = 2;
      private int version_;
      @Override
      public boolean hasVersion() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      @Override
      public int getVersion() {
        // Returns 0 when unset, which is the same as an explicit 0; check hasVersion to tell them
        // apart.
        return version_;
      }
      /**
       * Accepts any int, including negatives; a negative int32 is encoded as a 10-byte varint on
       * the wire.
       */
      private void setVersion(int value) {
        bitField0_ |= 0x00000002;
        version_ = value;
      }
      /**
       * Resets the value to 0 and clears the bit, so writeTo stops writing field 2.
       */
      private void clearVersion() {
        bitField0_ = (bitField0_ & ~0x00000002);
        version_ = 0;
      }

      /**
       * messageId is field 3, written with tag 26 as a length-delimited string.
       */
      public static final int MESSAGE_ID_FIELD_NUMBER = 3;
      private String messageId_;
      @Override
      public boolean hasMessageId() {
        // Tests bit 0x4; messageId is optional and is never checked by IS_INITIALIZED.
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      @Override
      public String getMessageId() {
        return messageId_;
      }
      @Override
      public ByteString
          getMessageIdBytes() {
        return ByteString.copyFromUtf8(messageId_);
      }
      /**
       * Same contract as setServiceId, acting on bit 0x4.
       */
      private void setMessageId(
          String value) {
        if (value == null) {
  throw new NullPointerException();
}
bitField0_ |= 0x00000004;
        messageId_ = value;
      }
      /**
       * Restores "" and clears bit 0x4, so a later write omits field 3.
       */
      private void clearMessageId() {
        bitField0_ = (bitField0_ & ~0x00000004);
        messageId_ = getDefaultInstance().getMessageId();
      }
      /**
       * Stores the UTF-8 decoding of value; the bit is set only after the null check.
       */
      private void setMessageIdBytes(
          ByteString value) {
        if (value == null) {
  throw new NullPointerException();
}
bitField0_ |= 0x00000004;
        messageId_ = value.toStringUtf8();
      }

      /**
       * Writes the set fields in number order (1, 2, 3) and then the unknown fields; unset fields
       * produce no bytes, and an unset version is not written as 0.
       */
      @Override
      public void writeTo(CodedOutputStream output)
          throws java.io.IOException {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeString(1, getServiceId());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          // version_ goes out as a varint after tag 16; for example 300 becomes the bytes 0xAC
          // 0x02, so the field costs 3 bytes in total.
          output.writeInt32(2, version_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeString(3, getMessageId());
        }
        unknownFields.writeTo(output);
      }

      /**
       * Adds up each set field plus the unknown fields and caches the total. For example,
       * serviceId "ab" plus version 1 costs (1 + 1 + 2) + (1 + 1) = 6 bytes.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream
            .computeStringSize(1, getServiceId());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          // computeInt32Size counts the tag byte plus the varint, so a version of -1 costs 1 + 10
          // = 11 bytes.
          size += CodedOutputStream
            .computeInt32Size(2, version_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += CodedOutputStream
            .computeStringSize(3, getMessageId());
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }
      /**
       * The parse entry points check the result after reading, so input without field 1 fails with
       * InvalidProtocolBufferException even if it is well formed.
       */
      public static com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback parseFrom(
          ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback parseFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * Reads one length-prefixed PushFeedback and returns null when the stream is already at its
       * end.
       */
      public static com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback parseDelimitedFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback parseFrom(
          CodedInputStream input)
          throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Starts from the default instance with all three bits clear.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Builder for PushFeedback; each mutator runs copyOnWrite and then the private setter, so
       * built messages stay unchanged.
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback, Builder> implements
          com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedbackOrBuilder {
        /**
         * Private; reached through newBuilder or toBuilder, which use NEW_BUILDER.
         */
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @Override
        public boolean hasServiceId() {
          // Reflects the builder's working instance, so it is true as soon as setServiceId or
          // setServiceIdBytes has run on this builder.
          return instance.hasServiceId();
        }
        @Override
        public String getServiceId() {
          return instance.getServiceId();
        }
        @Override
        public ByteString
            getServiceIdBytes() {
          return instance.getServiceIdBytes();
        }
        /**
         * A null value throws after copyOnWrite but before the bit is set, so the builder keeps
         * its earlier serviceId.
         */
        public Builder setServiceId(
            String value) {
          copyOnWrite();
          instance.setServiceId(value);
          return this;
          }
        /**
         * After this call, build() throws, because serviceId is the one required field.
         */
        public Builder clearServiceId() {  copyOnWrite();
          instance.clearServiceId();
          return this;
        }
        /**
         * Stores the decoded String; getServiceIdBytes later re-encodes it instead of returning
         * these bytes.
         */
        public Builder setServiceIdBytes(
            ByteString value) {
          copyOnWrite();
          instance.setServiceIdBytes(value);
          return this;
        }

        @Override
        public boolean hasVersion() {
          return instance.hasVersion();
        }
        @Override
        public int getVersion() {
          return instance.getVersion();
        }
        /**
         * Sets bit 0x2 even for 0, so an explicit 0 is written to the wire while an unset version
         * is not.
         */
        public Builder setVersion(int value) {
          copyOnWrite();
          instance.setVersion(value);
          return this;
        }
        /**
         * Clears bit 0x2; version becomes optional-absent again, which build() accepts.
         */
        public Builder clearVersion() {  copyOnWrite();
          instance.clearVersion();
          return this;
        }

        @Override
        public boolean hasMessageId() {
          return instance.hasMessageId();
        }
        @Override
        public String getMessageId() {
          return instance.getMessageId();
        }
        @Override
        public ByteString
            getMessageIdBytes() {
          return instance.getMessageIdBytes();
        }
        /**
         * Same null contract as setServiceId, for field 3.
         */
        public Builder setMessageId(
            String value) {
          copyOnWrite();
          instance.setMessageId(value);
          return this;
          }
        /**
         * Removes messageId; build() is unaffected because the field is optional.
         */
        public Builder clearMessageId() {  copyOnWrite();
          instance.clearMessageId();
          return this;
        }
        /**
         * Bytes are decoded to a String and stored; the original ByteString is not kept.
         */
        public Builder setMessageIdBytes(
            ByteString value) {
          copyOnWrite();
          instance.setMessageIdBytes(value);
          return this;
        }
      }
      /**
       * Dispatch for PushFeedback; the same operations as the other messages, with an
       * initialization rule that looks at serviceId only.
       */
      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback();
          }
          // Returns DEFAULT_INSTANCE when complete and null otherwise, consulting the cached
          // verdict first.
          case IS_INITIALIZED: {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return DEFAULT_INSTANCE;
            if (isInitialized == 0) return null;

            boolean shouldMemoize = ((Boolean) arg0).booleanValue();
            // The only required field is serviceId. For example, a PushFeedback with just version
            // 2 set is incomplete, and so is any outer Extra that holds it.
            if (!hasServiceId()) {
              if (shouldMemoize) {
                memoizedIsInitialized = 0;
              }
              return null;
            }
            // Stores success only when caching is allowed; an incomplete result is stored as 0 by
            // the branch above.
            if (shouldMemoize) memoizedIsInitialized = 1;
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            // Nothing to freeze: the fields are Strings and an int, which cannot be changed in
            // place.
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback other = (com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback) arg1;
            // visitString receives both presence flags; during a merge the other side's value wins
            // whenever other.hasServiceId() is true, and this side's value stays otherwise.
            serviceId_ = visitor.visitString(
                hasServiceId(), serviceId_,
                other.hasServiceId(), other.serviceId_);
            // The same rule for the int field: a version set on the other side replaces this
            // side's version, even when the other value is 0.
            version_ = visitor.visitInt(
                hasVersion(), version_,
                other.hasVersion(), other.version_);
            messageId_ = visitor.visitString(
                hasMessageId(), messageId_,
                other.hasMessageId(), other.messageId_);
            // Only the merge visitor combines presence bits, so a merged PushFeedback has a field
            // set if either input had it.
            if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          // Fills fields by tag until tag 0; a tag that appears twice overwrites the earlier
          // value, so the last serviceId in the input wins.
          case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            try {
              boolean done = false;
              while (!done) {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Any tag other than 0, 10, 16 and 26, including a known field number sent with
                  // an unexpected wire type, goes to the unknown-field store.
                  default: {
                    if (!parseUnknownField(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                  // Tag 10 is serviceId; the string is read fully before the bit is set, so a
                  // failed read leaves the bit unchanged.
                  case 10: {
                    String s = input.readString();
                    bitField0_ |= 0x00000001;
                    serviceId_ = s;
                    break;
                  }
                  // Tag 16 is version: readInt32 reads a varint and keeps its low 32 bits.
                  case 16: {
                    bitField0_ |= 0x00000002;
                    version_ = input.readInt32();
                    break;
                  }
                  // Tag 26 is messageId, handled like serviceId but with bit 0x4.
                  case 26: {
                    String s = input.readString();
                    bitField0_ |= 0x00000004;
                    messageId_ = s;
                    break;
                  }
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Wraps the error with the partial PushFeedback attached, because dynamicMethod
              // cannot throw checked exceptions.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // Converts a stream IOException into the same InvalidProtocolBufferException form
              // before wrapping it.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // The finished stream case falls through to here and returns DEFAULT_INSTANCE as well.
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Creates the parser at most once, under the class lock, after an unlocked fast-path
            // check.
            if (PARSER == null) {              synchronized (com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback.class) {
                if (PARSER == null) {
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                      PushFeedback>(DEFAULT_INSTANCE);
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


      /**
       * Frozen empty PushFeedback: all three bits clear and both strings "".
       */
      private static final PushFeedback DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new PushFeedback();
        // Frozen during class initialization, before getDefaultInstance can return it to any
        // caller.
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * volatile so the unlocked read in GET_PARSER sees a fully constructed parser.
       */
      private volatile static Parser<com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback> PARSER;

      public static Parser<com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Single presence bit, 0x1, for pushFeedback.
     */
    private int bitField0_;
    private byte memoizedIsInitialized = -1;
    /**
     * pushFeedback is field 1, read and written with tag 10.
     */
    public static final int PUSH_FEEDBACK_FIELD_NUMBER = 1;
    private com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback pushFeedback_;
    @Override
    public boolean hasPushFeedback() {
      // True after a set or a merge, even when the stored PushFeedback is the empty default.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    @Override
    public com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback getPushFeedback() {
      // Returns PushFeedback's default instance when unset; that default lacks serviceId, so
      // checking it reports incomplete.
      return pushFeedback_ == null ? com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback.getDefaultInstance() : pushFeedback_;
    }
    /**
     * The null check runs first; on success both the reference and bit 0x1 change together.
     */
    private void setPushFeedback(com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback value) {
    if (value == null) {
      throw new NullPointerException();
    }
    pushFeedback_ = value;
    bitField0_ |= 0x00000001;
    }
    /**
     * build() on the nested builder throws when it has no serviceId, so an incomplete PushFeedback
     * cannot be stored this way.
     */
    private void setPushFeedback(
        com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback.Builder builderForValue) {
      pushFeedback_ = builderForValue.build();
      bitField0_ |= 0x00000001;
    }
    /**
     * Keeps the existing pushFeedback and overlays the fields set in value. For example, an
     * existing serviceId "a" with version 1, merged with a value that has only version 2, gives
     * serviceId "a" and version 2.
     */
    private void mergePushFeedback(com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback value) {
      if (pushFeedback_ != null &&
          pushFeedback_ != com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback.getDefaultInstance()) {
        pushFeedback_ =
          com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback.newBuilder(pushFeedback_).mergeFrom(value).buildPartial();
      } else {
        pushFeedback_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    /**
     * Resets the reference to null together with the bit; the outer Extra is then incomplete until
     * pushFeedback is set again.
     */
    private void clearPushFeedback() {  pushFeedback_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    /**
     * Emits field 1 only when its bit is set and then the kept unknown fields, so an empty Extra
     * writes only its unknown fields.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, getPushFeedback());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Caches the size the first time; it is the nested field's tag, length and body plus the
     * unknown fields.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, getPushFeedback());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    /**
     * The parse entry points reject input that lacks pushFeedback or whose pushFeedback lacks
     * serviceId.
     */
    public static com.daltedex.lamech.push.schema.MatrixData.Extra parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.daltedex.lamech.push.schema.MatrixData.Extra parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.daltedex.lamech.push.schema.MatrixData.Extra parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.daltedex.lamech.push.schema.MatrixData.Extra parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.daltedex.lamech.push.schema.MatrixData.Extra parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.daltedex.lamech.push.schema.MatrixData.Extra parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one varint-length-prefixed Extra; returns null when the stream is already exhausted.
     */
    public static com.daltedex.lamech.push.schema.MatrixData.Extra parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.daltedex.lamech.push.schema.MatrixData.Extra parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.daltedex.lamech.push.schema.MatrixData.Extra parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.daltedex.lamech.push.schema.MatrixData.Extra parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts with pushFeedback unset, so build() fails until it is set.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.daltedex.lamech.push.schema.MatrixData.Extra prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder for the outer Extra; every mutator copies on write and then calls the private
     * instance method.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          com.daltedex.lamech.push.schema.MatrixData.Extra, Builder> implements
        com.daltedex.lamech.push.schema.MatrixData.ExtraOrBuilder {
      /**
       * Private; obtained only through newBuilder or toBuilder.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasPushFeedback() {
        return instance.hasPushFeedback();
      }
      @Override
      public com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback getPushFeedback() {
        return instance.getPushFeedback();
      }
      /**
       * A null value is rejected after copyOnWrite, leaving the builder's previous pushFeedback in
       * place.
       */
      public Builder setPushFeedback(com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback value) {
        copyOnWrite();
        instance.setPushFeedback(value);
        return this;
        }
      /**
       * Snapshots builderForValue with build(), so later changes to that builder are not seen
       * here.
       */
      public Builder setPushFeedback(
          com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback.Builder builderForValue) {
        copyOnWrite();
        instance.setPushFeedback(builderForValue);
        return this;
      }
      /**
       * Merges value into the current pushFeedback, or takes it as it is when none is set.
       */
      public Builder mergePushFeedback(com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback value) {
        copyOnWrite();
        instance.mergePushFeedback(value);
        return this;
      }
      /**
       * Leaves the builder without pushFeedback, so a following build() throws.
       */
      public Builder clearPushFeedback() {  copyOnWrite();
        instance.clearPushFeedback();
        return this;
      }
    }
    /**
     * Dispatch for the outer Extra; its initialization rule walks into pushFeedback.
     */
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.daltedex.lamech.push.schema.MatrixData.Extra();
        }
        // Uses the cached verdict if there is one; otherwise it checks presence first and then
        // pushFeedback's own required field.
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // An Extra with no pushFeedback is incomplete no matter what unknown fields it carries.
          if (!hasPushFeedback()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          // Recurses into PushFeedback, so a set pushFeedback without serviceId still fails here.
          if (!getPushFeedback().isInitialized()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (shouldMemoize) memoizedIsInitialized = 1;
          return DEFAULT_INSTANCE;
        }
        // Nothing to freeze: the single field holds an already immutable message.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // The merge visitor merges the two pushFeedback messages when both are set and ORs in the
        // other side's presence bit.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          com.daltedex.lamech.push.schema.MatrixData.Extra other = (com.daltedex.lamech.push.schema.MatrixData.Extra) arg1;
          pushFeedback_ = visitor.visitMessage(pushFeedback_, other.pushFeedback_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads tags until 0; tag 10 fills pushFeedback and every other tag is kept as an unknown
        // field.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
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
                // A second tag-10 occurrence is merged into the first, so fields split across two
                // copies of pushFeedback end up combined.
                case 10: {
                  com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    subBuilder = pushFeedback_.toBuilder();
                  }
                  // Parses exactly the length-prefixed bytes with PushFeedback's parser, passing
                  // the registry down.
                  pushFeedback_ = input.readMessage(com.daltedex.lamech.push.schema.MatrixData.Extra.PushFeedback.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(pushFeedback_);
                    pushFeedback_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000001;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches the partial Extra to the wrapped exception so the caller can inspect what
            // was read before the error.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also returned by a completed MERGE_FROM_STREAM, which falls through to this case.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked creation under the Extra class lock.
          if (PARSER == null) {            synchronized (com.daltedex.lamech.push.schema.MatrixData.Extra.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                    Extra>(DEFAULT_INSTANCE);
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


    /**
     * Frozen empty outer Extra: pushFeedback unset, hence incomplete.
     */
    private static final Extra DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Extra();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.daltedex.lamech.push.schema.MatrixData.Extra getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private volatile static Parser<com.daltedex.lamech.push.schema.MatrixData.Extra> PARSER;

    /**
     * Returns the same lazily created parser as GET_PARSER.
     */
    public static Parser<com.daltedex.lamech.push.schema.MatrixData.Extra> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of MessageNew: three sub-messages and one string, each with its own presence
   * test.
   */
  public interface MessageNewOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasNotification();
    com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification getNotification();

    boolean hasExtra();
    com.daltedex.lamech.push.schema.MatrixData.MessageNew.Extra getExtra();

    boolean hasDescription();
    com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description getDescription();

    boolean hasTitle();
    String getTitle();
    ByteString
        getTitleBytes();
  }
  /**
   * Message with notification (field 1), a nested Extra (field 2), description (field 3) and title
   * (field 4, string). IS_INITIALIZED requires only extra, and checks it recursively.
   */
  public  static final class MessageNew extends
      GeneratedMessageLite<
          MessageNew, MessageNew.Builder> implements
      MessageNewOrBuilder {
    /**
     * title starts as "" so getTitle never returns null; the sub-message references start null and
     * their getters fall back to defaults.
     */
    private MessageNew() {
      title_ = "";
    }
    /**
     * Read-only view of the nested MessageNew.Extra; within MessageNew, the simple name Extra
     * refers to this nested type, not to the outer one.
     */
    public interface ExtraOrBuilder extends
        MessageLiteOrBuilder {

      boolean hasFeeds();
      Extra.Feeds getFeeds();

      boolean hasClassName();
      String getClassName();
      ByteString
          getClassNameBytes();

      boolean hasCouldCancel();
      int getCouldCancel();

      boolean hasActionClick();
      String getActionClick();
      ByteString
          getActionClickBytes();

      boolean hasUrl();
      String getUrl();
      ByteString
          getUrlBytes();

      boolean hasBody();
      String getBody();
      ByteString
          getBodyBytes();

      boolean hasFlag();
      String getFlag();
      ByteString
          getFlagBytes();

      boolean hasDate();
      String getDate();
      ByteString
          getDateBytes();

      boolean hasTweetId();
      String getTweetId();
      ByteString
          getTweetIdBytes();
    }
    /**
     * Nested Extra with feeds (field 1, sub-message), className (2), couldCancel (3, int32),
     * actionClick (4), url (5), body (6), flag (7), date (8) and tweetId (9). None are required
     * here, but a set feeds must itself be complete.
     */
    public static final class Extra extends
        GeneratedMessageLite<
            Extra, Extra.Builder> implements
        ExtraOrBuilder {
      /**
       * Every string field starts as "", so none of the string getters ever returns null; clearing
       * a field restores "" from the default instance.
       */
      private Extra() {
        className_ = "";
        actionClick_ = "";
        url_ = "";
        body_ = "";
        flag_ = "";
        date_ = "";
        tweetId_ = "";
      }
      /**
       * Read-only view of Feeds, which holds one News.
       */
      public interface FeedsOrBuilder extends
          MessageLiteOrBuilder {

        boolean hasNews();
        Feeds.News getNews();
      }
      /**
       * Feeds wraps a single News in field 1, and IS_INITIALIZED requires that it be present.
       */
      public static final class Feeds extends
          GeneratedMessageLite<
              Feeds, Feeds.Builder> implements
          FeedsOrBuilder {
        /**
         * Starts with news_ null and its bit clear, so a fresh Feeds is incomplete.
         */
        private Feeds() {
        }
        /**
         * Read-only view of News: a repeated string list plus eleven singular fields.
         */
        public interface NewsOrBuilder extends
            MessageLiteOrBuilder {

          List<String>
              getEdMonitorUrlList();
          int getEdMonitorUrlCount();
          String getEdMonitorUrl(int index);
          ByteString
              getEdMonitorUrlBytes(int index);

          boolean hasUrl();
          String getUrl();
          ByteString
              getUrlBytes();

          boolean hasShareUrl();
          String getShareUrl();
          ByteString
              getShareUrlBytes();

          boolean hasSource();
          String getSource();
          ByteString
              getSourceBytes();

          boolean hasShareIconUrl();
          String getShareIconUrl();
          ByteString
              getShareIconUrlBytes();

          boolean hasShareTitle();
          String getShareTitle();
          ByteString
              getShareTitleBytes();

          boolean hasType();
          int getType();

          boolean hasDesc();
          String getDesc();
          ByteString
              getDescBytes();

          boolean hasTu();
          String getTu();
          ByteString
              getTuBytes();

          boolean hasDuration();
          float getDuration();

          boolean hasDetailAdBanner();
          int getDetailAdBanner();

          boolean hasCtid();
          String getCtid();
          ByteString
              getCtidBytes();
        }
        /**
         * News holds a repeated string edMonitorUrl (field 1) and eleven optional singular fields
         * (fields 2 to 12). With no required fields, it is always complete.
         */
        public static final class News extends
            GeneratedMessageLite<
                News, News.Builder> implements
            NewsOrBuilder {
          private News() {
            // The list starts as the library's shared immutable empty list; the first add or set
            // replaces it with a private mutable copy.
            edMonitorUrl_ = GeneratedMessageLite.emptyProtobufList();
            url_ = "";
            shareUrl_ = "";
            source_ = "";
            shareIconUrl_ = "";
            shareTitle_ = "";
            desc_ = "";
            tu_ = "";
            ctid_ = "";
          }
          /**
           * Presence mask for the eleven singular fields, from 0x1 for url (field 2) to 0x400 for
           * ctid (field 12); the repeated field has no bit, and its presence is simply a non-empty
           * list.
           */
          private int bitField0_;
          public static final int ED_MONITOR_URL_FIELD_NUMBER = 1;
          /**
           * Repeated field 1; each entry is written as its own tag-10 string, in list order.
           */
          private Internal.ProtobufList<String> edMonitorUrl_;
          @Override
          public List<String> getEdMonitorUrlList() {
            return edMonitorUrl_;
          }
          @Override
          public int getEdMonitorUrlCount() {
            // 0 for an unset field, because an absent repeated field is simply an empty list.
            return edMonitorUrl_.size();
          }
          @Override
          public String getEdMonitorUrl(int index) {
            // An index outside 0 to count-1 throws IndexOutOfBoundsException through the List
            // contract.
            return edMonitorUrl_.get(index);
          }
          @Override
          public ByteString
              getEdMonitorUrlBytes(int index) {
            // Re-encodes the chosen entry to UTF-8 on each call; an out-of-range index throws just
            // as in getEdMonitorUrl.
            return ByteString.copyFromUtf8(
                edMonitorUrl_.get(index));
          }
          /**
           * Copies the list when it is frozen (the shared empty list, or a list frozen by
           * MAKE_IMMUTABLE), so writes never touch a list that another message may share.
           */
          private void ensureEdMonitorUrlIsMutable() {
            if (!edMonitorUrl_.isModifiable()) {
              edMonitorUrl_ =
                  GeneratedMessageLite.mutableCopy(edMonitorUrl_);
             }
          }
          /**
           * Replaces an existing entry and does not grow the list, so index must be below the
           * current count; null is rejected before the list is copied.
           */
          private void setEdMonitorUrl(
              int index, String value) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureEdMonitorUrlIsMutable();
            edMonitorUrl_.set(index, value);
          }
          /**
           * Appends one entry after the null check, copying the list first if it is frozen.
           */
          private void addEdMonitorUrl(
              String value) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureEdMonitorUrlIsMutable();
            edMonitorUrl_.add(value);
          }
          /**
           * Copies the list first if frozen, then appends the values one by one in iteration order
           * through AbstractMessageLite.addAll.
           */
          private void addAllEdMonitorUrl(
              Iterable<String> values) {
            ensureEdMonitorUrlIsMutable();
            AbstractMessageLite.addAll(
                values, edMonitorUrl_);
          }
          /**
           * Swaps in the shared empty list instead of clearing in place, so a list another message
           * already holds is not emptied.
           */
          private void clearEdMonitorUrl() {
            edMonitorUrl_ = GeneratedMessageLite.emptyProtobufList();
          }
          /**
           * Decodes value as UTF-8 and appends the resulting String; the bytes are not stored.
           */
          private void addEdMonitorUrlBytes(
              ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureEdMonitorUrlIsMutable();
            edMonitorUrl_.add(value.toStringUtf8());
          }

          /**
           * url is field 2 (tag 18) and uses presence bit 0x1; it is separate from the url field
           * of MessageNew.Extra, which is field 5.
           */
          public static final int URL_FIELD_NUMBER = 2;
          private String url_;
          @Override
          public boolean hasUrl() {
            // True after setUrl or setUrlBytes, even with an empty string.
            return ((bitField0_ & 0x00000001) == 0x00000001);
          }
          @Override
          public String getUrl() {
            return url_;
          }
          @Override
          public ByteString
              getUrlBytes() {
            // Encodes url_ to a new ByteString on every call.
            return ByteString.copyFromUtf8(url_);
          }
          /**
           * Null throws before the bit is set, so the previous url stays.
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
           * Restores "" from the default instance and clears bit 0x1.
           */
          private void clearUrl() {
            bitField0_ = (bitField0_ & ~0x00000001);
            url_ = getDefaultInstance().getUrl();
          }
          /**
           * Stores the UTF-8 decoding of value and sets bit 0x1.
           */
          private void setUrlBytes(
              ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            url_ = value.toStringUtf8();
          }

          /**
           * shareUrl is field 3, read with tag 26, and uses bit 0x2.
           */
          public static final int SHARE_URL_FIELD_NUMBER = 3;
          private String shareUrl_;
          @Override
          public boolean hasShareUrl() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
          }
          @Override
          public String getShareUrl() {
            return shareUrl_;
          }
          @Override
          public ByteString
              getShareUrlBytes() {
            return ByteString.copyFromUtf8(shareUrl_);
          }
          /**
           * Same null-first contract as setUrl, on bit 0x2.
           */
          private void setShareUrl(
              String value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            shareUrl_ = value;
          }
          /**
           * Clears bit 0x2 and restores "", so writeTo skips field 3.
           */
          private void clearShareUrl() {
            bitField0_ = (bitField0_ & ~0x00000002);
            shareUrl_ = getDefaultInstance().getShareUrl();
          }
          private void setShareUrlBytes(
              ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            shareUrl_ = value.toStringUtf8();
          }

          /**
           * source is field 4, read with tag 34, and uses bit 0x4.
           */
          public static final int SOURCE_FIELD_NUMBER = 4;
          private String source_;
          @Override
          public boolean hasSource() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
          }
          @Override
          public String getSource() {
            return source_;
          }
          @Override
          public ByteString
              getSourceBytes() {
            return ByteString.copyFromUtf8(source_);
          }
          /**
           * Rejects null before changing bit 0x4 or the stored value.
           */
          private void setSource(
              String value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            source_ = value;
          }
          /**
           * Clears bit 0x4 and restores "" from the default instance.
           */
          private void clearSource() {
            bitField0_ = (bitField0_ & ~0x00000004);
            source_ = getDefaultInstance().getSource();
          }
          private void setSourceBytes(
              ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            source_ = value.toStringUtf8();
          }

          /**
           * shareIconUrl is field 5, read with tag 42, and uses bit 0x8.
           */
          public static final int SHARE_ICON_URL_FIELD_NUMBER = 5;
          private String shareIconUrl_;
          @Override
          public boolean hasShareIconUrl() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
          }
          @Override
          public String getShareIconUrl() {
            return shareIconUrl_;
          }
          @Override
          public ByteString
              getShareIconUrlBytes() {
            return ByteString.copyFromUtf8(shareIconUrl_);
          }
          /**
           * Null-first setter for bit 0x8.
           */
          private void setShareIconUrl(
              String value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            shareIconUrl_ = value;
          }
          /**
           * Clears bit 0x8 and restores "".
           */
          private void clearShareIconUrl() {
            bitField0_ = (bitField0_ & ~0x00000008);
            shareIconUrl_ = getDefaultInstance().getShareIconUrl();
          }
          private void setShareIconUrlBytes(
              ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            shareIconUrl_ = value.toStringUtf8();
          }

          /**
           * shareTitle is field 6, read with tag 50, and uses bit 0x10.
           */
          public static final int SHARE_TITLE_FIELD_NUMBER = 6;
          private String shareTitle_;
          @Override
          public boolean hasShareTitle() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
          }
          @Override
          public String getShareTitle() {
            return shareTitle_;
          }
          @Override
          public ByteString
              getShareTitleBytes() {
            return ByteString.copyFromUtf8(shareTitle_);
          }
          /**
           * Null-first setter for bit 0x10.
           */
          private void setShareTitle(
              String value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            shareTitle_ = value;
          }
          /**
           * Clears bit 0x10 and restores "".
           */
          private void clearShareTitle() {
            bitField0_ = (bitField0_ & ~0x00000010);
            shareTitle_ = getDefaultInstance().getShareTitle();
          }
          private void setShareTitleBytes(
              ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            shareTitle_ = value.toStringUtf8();
          }

          /**
           * type is field 7, an int32 read with varint tag 56, and uses bit 0x20.
           */
          public static final int TYPE_FIELD_NUMBER = 7;
          private int type_;
          @Override
          public boolean hasType() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
          }
          @Override
          public int getType() {
            // Returns 0 when unset; check hasType to tell this from an explicit 0.
            return type_;
          }
          /**
           * Any int is accepted, and bit 0x20 is set even for 0, so an explicit 0 is still
           * written.
           */
          private void setType(int value) {
            bitField0_ |= 0x00000020;
            type_ = value;
          }
          /**
           * Resets to 0 and clears bit 0x20, so field 7 is no longer written.
           */
          private void clearType() {
            bitField0_ = (bitField0_ & ~0x00000020);
            type_ = 0;
          }

          /**
           * desc is field 8, read with tag 66, and uses bit 0x40.
           */
          public static final int DESC_FIELD_NUMBER = 8;
          private String desc_;
          @Override
          public boolean hasDesc() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
          }
          @Override
          public String getDesc() {
            return desc_;
          }
          @Override
          public ByteString
              getDescBytes() {
            return ByteString.copyFromUtf8(desc_);
          }
          /**
           * Null-first setter for bit 0x40.
           */
          private void setDesc(
              String value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            desc_ = value;
          }
          /**
           * Clears bit 0x40 and restores "".
           */
          private void clearDesc() {
            bitField0_ = (bitField0_ & ~0x00000040);
            desc_ = getDefaultInstance().getDesc();
          }
          private void setDescBytes(
              ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            desc_ = value.toStringUtf8();
          }

          /**
           * tu is field 9, read with tag 74, and uses bit 0x80.
           */
          public static final int TU_FIELD_NUMBER = 9;
          private String tu_;
          @Override
          public boolean hasTu() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
          }
          @Override
          public String getTu() {
            return tu_;
          }
          @Override
          public ByteString
              getTuBytes() {
            return ByteString.copyFromUtf8(tu_);
          }
          /**
           * Null-first setter for bit 0x80.
           */
          private void setTu(
              String value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000080;
            tu_ = value;
          }
          /**
           * Clears bit 0x80 and restores "".
           */
          private void clearTu() {
            bitField0_ = (bitField0_ & ~0x00000080);
            tu_ = getDefaultInstance().getTu();
          }
          private void setTuBytes(
              ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000080;
            tu_ = value.toStringUtf8();
          }

          /**
           * duration is field 10, a float sent as a fixed 4-byte value with tag 85 (wire type 5),
           * and uses bit 0x100.
           */
          public static final int DURATION_FIELD_NUMBER = 10;
          private float duration_;
          @Override
          public boolean hasDuration() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
          }
          @Override
          public float getDuration() {
            // Returns 0F when unset; check hasDuration to tell this from an explicit zero.
            return duration_;
          }
          /**
           * Stores the float exactly as given and sets bit 0x100.
           */
          private void setDuration(float value) {
            bitField0_ |= 0x00000100;
            duration_ = value;
          }
          /**
           * Resets to 0F and clears bit 0x100.
           */
          private void clearDuration() {
            bitField0_ = (bitField0_ & ~0x00000100);
            duration_ = 0F;
          }

          /**
           * detailAdBanner is field 11, an int32 read with varint tag 88, and uses bit 0x200.
           */
          public static final int DETAIL_AD_BANNER_FIELD_NUMBER = 11;
          private int detailAdBanner_;
          @Override
          public boolean hasDetailAdBanner() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
          }
          @Override
          public int getDetailAdBanner() {
            return detailAdBanner_;
          }
          /**
           * Sets bit 0x200 for any value, including 0 and negatives.
           */
          private void setDetailAdBanner(int value) {
            bitField0_ |= 0x00000200;
            detailAdBanner_ = value;
          }
          /**
           * Resets to 0 and clears bit 0x200.
           */
          private void clearDetailAdBanner() {
            bitField0_ = (bitField0_ & ~0x00000200);
            detailAdBanner_ = 0;
          }

          /**
           * ctid is field 12, read with tag 98, and uses bit 0x400, the highest bit this mask
           * uses.
           */
          public static final int CTID_FIELD_NUMBER = 12;
          private String ctid_;
          @Override
          public boolean hasCtid() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
          }
          @Override
          public String getCtid() {
            return ctid_;
          }
          @Override
          public ByteString
              getCtidBytes() {
            return ByteString.copyFromUtf8(ctid_);
          }
          /**
           * Null-first setter for bit 0x400.
           */
          private void setCtid(
              String value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000400;
            ctid_ = value;
          }
          /**
           * Clears bit 0x400 and restores "".
           */
          private void clearCtid() {
            bitField0_ = (bitField0_ & ~0x00000400);
            ctid_ = getDefaultInstance().getCtid();
          }
          private void setCtidBytes(
              ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000400;
            ctid_ = value.toStringUtf8();
          }

          /**
           * Writes the repeated entries first, then each set singular field in number order from 2
           * to 12, then the unknown fields; unset fields emit nothing.
           */
          @Override
          public void writeTo(CodedOutputStream output)
              throws IOException {
            // Each entry gets its own tag 10 and length prefix, in list order; an empty list
            // writes nothing and needs no presence bit.
            for (int i = 0; i < edMonitorUrl_.size(); i++) {
              output.writeString(1, edMonitorUrl_.get(i));
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
              output.writeString(2, getUrl());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
              output.writeString(3, getShareUrl());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
              output.writeString(4, getSource());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
              output.writeString(5, getShareIconUrl());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
              output.writeString(6, getShareTitle());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
              output.writeInt32(7, type_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
              output.writeString(8, getDesc());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
              output.writeString(9, getTu());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
              // writeFloat emits tag byte 85 followed by exactly 4 bytes, whatever the value.
              output.writeFloat(10, duration_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
              output.writeInt32(11, detailAdBanner_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
              output.writeString(12, getCtid());
            }
            unknownFields.writeTo(output);
          }

          /**
           * Computes and caches the size of every part writeTo emits, so a parent's length prefix
           * matches the bytes written.
           */
          @Override
          public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            {
              // Sums the entries without their tags, then adds one tag byte per entry. For
              // example, entries "ab" and "xyz" cost (1 + 2) + (1 + 3) = 7 bytes of data plus 2
              // tag bytes, giving 9.
              int dataSize = 0;
              for (int i = 0; i < edMonitorUrl_.size(); i++) {
                dataSize += CodedOutputStream
                  .computeStringSizeNoTag(edMonitorUrl_.get(i));
              }
              size += dataSize;
              // One tag byte per repeated entry.
              size += 1 * getEdMonitorUrlList().size();
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
              size += CodedOutputStream
                .computeStringSize(2, getUrl());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
              size += CodedOutputStream
                .computeStringSize(3, getShareUrl());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
              size += CodedOutputStream
                .computeStringSize(4, getSource());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
              size += CodedOutputStream
                .computeStringSize(5, getShareIconUrl());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
              size += CodedOutputStream
                .computeStringSize(6, getShareTitle());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
              size += CodedOutputStream
                .computeInt32Size(7, type_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
              size += CodedOutputStream
                .computeStringSize(8, getDesc());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
              size += CodedOutputStream
                .computeStringSize(9, getTu());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
              // A set duration always costs 5 bytes: one tag byte and four value bytes.
              size += CodedOutputStream
                .computeFloatSize(10, duration_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
              // detailAdBanner is sized as a varint, so 5 costs 2 bytes and -1 costs 11.
              size += CodedOutputStream
                .computeInt32Size(11, detailAdBanner_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
              size += CodedOutputStream
                .computeStringSize(12, getCtid());
            }
            // Adds the unknown fields kept from parsing, matching writeTo.
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
          }
          /**
           * The parse entry points can fail only on malformed input, because News has no required
           * fields to check.
           */
          public static News parseFrom(
              ByteString data)
              throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
          }
          public static News parseFrom(
              ByteString data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
          }
          public static News parseFrom(byte[] data)
              throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
          }
          public static News parseFrom(
              byte[] data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
          }
          public static News parseFrom(InputStream input)
              throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
          }
          public static News parseFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
          }
          /**
           * Reads one length-prefixed News; returns null at the end of the stream.
           */
          public static News parseDelimitedFrom(InputStream input)
              throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
          }
          public static News parseDelimitedFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
          }
          public static News parseFrom(
              CodedInputStream input)
              throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
          }
          public static News parseFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
          }

          /**
           * Starts with an empty list and all eleven bits clear.
           */
          public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
          }
          public static Builder newBuilder(News prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
          }

          /**
           * Builder for News; every mutator runs copyOnWrite and then the private instance method,
           * so built messages keep their lists and values.
           */
          public static final class Builder extends
              GeneratedMessageLite.Builder<
                News, Builder> implements
              NewsOrBuilder {
            private Builder() {
              super(DEFAULT_INSTANCE);
            }


            @Override
            public List<String>
                getEdMonitorUrlList() {
              // Wraps the working list as unmodifiable, so callers cannot add entries without
              // going through the builder's own methods.
              return Collections.unmodifiableList(
                  instance.getEdMonitorUrlList());
            }
            @Override
            public int getEdMonitorUrlCount() {
              return instance.getEdMonitorUrlCount();
            }
            @Override
            public String getEdMonitorUrl(int index) {
              return instance.getEdMonitorUrl(index);
            }
            @Override
            public ByteString
                getEdMonitorUrlBytes(int index) {
              return instance.getEdMonitorUrlBytes(index);
            }
            /**
             * Replaces the entry at index; an index at or beyond the count throws rather than
             * growing the list.
             */
            public Builder setEdMonitorUrl(
                int index, String value) {
              copyOnWrite();
              instance.setEdMonitorUrl(index, value);
              return this;
            }
            /**
             * Appends after copyOnWrite; a null value throws and leaves the list unchanged.
             */
            public Builder addEdMonitorUrl(
                String value) {
              copyOnWrite();
              instance.addEdMonitorUrl(value);
              return this;
            }
            /**
             * Appends every value in order after copyOnWrite, copying the list first if it is
             * frozen.
             */
            public Builder addAllEdMonitorUrl(
                Iterable<String> values) {
              copyOnWrite();
              instance.addAllEdMonitorUrl(values);
              return this;
            }
            /**
             * Replaces the list with the shared empty list instead of clearing the previous one in
             * place.
             */
            public Builder clearEdMonitorUrl() {
              copyOnWrite();
              instance.clearEdMonitorUrl();
              return this;
            }
            /**
             * Appends the UTF-8 decoding of value.
             */
            public Builder addEdMonitorUrlBytes(
                ByteString value) {
              copyOnWrite();
              instance.addEdMonitorUrlBytes(value);
              return this;
            }

            @Override
            public boolean hasUrl() {
              return instance.hasUrl();
            }
            @Override
            public String getUrl() {
              return instance.getUrl();
            }
            @Override
            public ByteString
                getUrlBytes() {
              return instance.getUrlBytes();
            }
            /**
             * Sets url (field 2) and bit 0x1 after copyOnWrite; null throws.
             */
            public Builder setUrl(
                String value) {
              copyOnWrite();
              instance.setUrl(value);
              return this;
            }
            /**
             * Clears url, so getUrl returns "" and hasUrl returns false.
             */
            public Builder clearUrl() {
              copyOnWrite();
              instance.clearUrl();
              return this;
            }
            public Builder setUrlBytes(
                ByteString value) {
              copyOnWrite();
              instance.setUrlBytes(value);
              return this;
            }

            @Override
            public boolean hasShareUrl() {
              return instance.hasShareUrl();
            }
            @Override
            public String getShareUrl() {
              return instance.getShareUrl();
            }
            @Override
            public ByteString
                getShareUrlBytes() {
              return instance.getShareUrlBytes();
            }
            public Builder setShareUrl(
                String value) {
              copyOnWrite();
              instance.setShareUrl(value);
              return this;
            }
            public Builder clearShareUrl() {
              copyOnWrite();
              instance.clearShareUrl();
              return this;
            }
            public Builder setShareUrlBytes(
                ByteString value) {
              copyOnWrite();
              instance.setShareUrlBytes(value);
              return this;
            }

            @Override
            public boolean hasSource() {
              return instance.hasSource();
            }
            @Override
            public String getSource() {
              return instance.getSource();
            }
            @Override
            public ByteString
                getSourceBytes() {
              return instance.getSourceBytes();
            }
            public Builder setSource(
                String value) {
              copyOnWrite();
              instance.setSource(value);
              return this;
            }
            public Builder clearSource() {
              copyOnWrite();
              instance.clearSource();
              return this;
            }
            public Builder setSourceBytes(
                ByteString value) {
              copyOnWrite();
              instance.setSourceBytes(value);
              return this;
            }

            @Override
            public boolean hasShareIconUrl() {
              return instance.hasShareIconUrl();
            }
            @Override
            public String getShareIconUrl() {
              return instance.getShareIconUrl();
            }
            @Override
            public ByteString
                getShareIconUrlBytes() {
              return instance.getShareIconUrlBytes();
            }
            public Builder setShareIconUrl(
                String value) {
              copyOnWrite();
              instance.setShareIconUrl(value);
              return this;
            }
            public Builder clearShareIconUrl() {
              copyOnWrite();
              instance.clearShareIconUrl();
              return this;
            }
            public Builder setShareIconUrlBytes(
                ByteString value) {
              copyOnWrite();
              instance.setShareIconUrlBytes(value);
              return this;
            }

            @Override
            public boolean hasShareTitle() {
              return instance.hasShareTitle();
            }
            @Override
            public String getShareTitle() {
              return instance.getShareTitle();
            }
            @Override
            public ByteString
                getShareTitleBytes() {
              return instance.getShareTitleBytes();
            }
            public Builder setShareTitle(
                String value) {
              copyOnWrite();
              instance.setShareTitle(value);
              return this;
            }
            public Builder clearShareTitle() {
              copyOnWrite();
              instance.clearShareTitle();
              return this;
            }
            public Builder setShareTitleBytes(
                ByteString value) {
              copyOnWrite();
              instance.setShareTitleBytes(value);
              return this;
            }

            @Override
            public boolean hasType() {
              return instance.hasType();
            }
            @Override
            public int getType() {
              return instance.getType();
            }
            /**
             * Sets bit 0x20 even for 0, so the value is written on build.
             */
            public Builder setType(int value) {
              copyOnWrite();
              instance.setType(value);
              return this;
            }
            public Builder clearType() {
              copyOnWrite();
              instance.clearType();
              return this;
            }

            @Override
            public boolean hasDesc() {
              return instance.hasDesc();
            }
            @Override
            public String getDesc() {
              return instance.getDesc();
            }
            @Override
            public ByteString
                getDescBytes() {
              return instance.getDescBytes();
            }
            public Builder setDesc(
                String value) {
              copyOnWrite();
              instance.setDesc(value);
              return this;
            }
            public Builder clearDesc() {
              copyOnWrite();
              instance.clearDesc();
              return this;
            }
            public Builder setDescBytes(
                ByteString value) {
              copyOnWrite();
              instance.setDescBytes(value);
              return this;
            }

            @Override
            public boolean hasTu() {
              return instance.hasTu();
            }
            @Override
            public String getTu() {
              return instance.getTu();
            }
            @Override
            public ByteString
                getTuBytes() {
              return instance.getTuBytes();
            }
            public Builder setTu(
                String value) {
              copyOnWrite();
              instance.setTu(value);
              return this;
            }
            public Builder clearTu() {
              copyOnWrite();
              instance.clearTu();
              return this;
            }
            public Builder setTuBytes(
                ByteString value) {
              copyOnWrite();
              instance.setTuBytes(value);
              return this;
            }

            @Override
            public boolean hasDuration() {
              return instance.hasDuration();
            }
            @Override
            public float getDuration() {
              return instance.getDuration();
            }
            /**
             * Stores the float and sets bit 0x100; written as 4 fixed bytes.
             */
            public Builder setDuration(float value) {
              copyOnWrite();
              instance.setDuration(value);
              return this;
            }
            public Builder clearDuration() {
              copyOnWrite();
              instance.clearDuration();
              return this;
            }

            @Override
            public boolean hasDetailAdBanner() {
              return instance.hasDetailAdBanner();
            }
            @Override
            public int getDetailAdBanner() {
              return instance.getDetailAdBanner();
            }
            /**
             * Sets detailAdBanner and bit 0x200 after copyOnWrite.
             */
            public Builder setDetailAdBanner(int value) {
              copyOnWrite();
              instance.setDetailAdBanner(value);
              return this;
            }
            public Builder clearDetailAdBanner() {
              copyOnWrite();
              instance.clearDetailAdBanner();
              return this;
            }

            @Override
            public boolean hasCtid() {
              return instance.hasCtid();
            }
            @Override
            public String getCtid() {
              return instance.getCtid();
            }
            @Override
            public ByteString
                getCtidBytes() {
              return instance.getCtidBytes();
            }
            /**
             * Sets ctid and bit 0x400; null throws after copyOnWrite without changing the value.
             */
            public Builder setCtid(
                String value) {
              copyOnWrite();
              instance.setCtid(value);
              return this;
            }
            public Builder clearCtid() {
              copyOnWrite();
              instance.clearCtid();
              return this;
            }
            public Builder setCtidBytes(
                ByteString value) {
              copyOnWrite();
              instance.setCtidBytes(value);
              return this;
            }
          }
          /**
           * Dispatch for News. It differs from the others in having a list to freeze and no
           * required fields to check.
           */
          @Override
          protected final Object dynamicMethod(
              GeneratedMessageLite.MethodToInvoke method,
              Object arg0, Object arg1) {
            switch (method) {
              case NEW_MUTABLE_INSTANCE: {
                return new News();
              }
              // News has no required fields, so this returns DEFAULT_INSTANCE at once, without
              // caching or inspecting any field.
              case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
              }
              // Freezes the list so it cannot be changed in place afterwards; a later add on this
              // instance first makes a copy through ensureEdMonitorUrlIsMutable.
              case MAKE_IMMUTABLE: {
                edMonitorUrl_.makeImmutable();
                return null;
              }
              case NEW_BUILDER: {
                return new Builder();
              }
              // Visits the list and then the eleven singular fields, each with both presence
              // flags, so a merge takes the other side's value only where it is set.
              case VISIT: {
                Visitor visitor = (Visitor) arg0;
                News other = (News) arg1;
                // For a merge, the other list's entries are appended after this one's: [a] merged
                // with [b, c] gives [a, b, c].
                edMonitorUrl_= visitor.visitList(edMonitorUrl_, other.edMonitorUrl_);
                url_ = visitor.visitString(
                    hasUrl(), url_,
                    other.hasUrl(), other.url_);
                shareUrl_ = visitor.visitString(
                    hasShareUrl(), shareUrl_,
                    other.hasShareUrl(), other.shareUrl_);
                source_ = visitor.visitString(
                    hasSource(), source_,
                    other.hasSource(), other.source_);
                shareIconUrl_ = visitor.visitString(
                    hasShareIconUrl(), shareIconUrl_,
                    other.hasShareIconUrl(), other.shareIconUrl_);
                shareTitle_ = visitor.visitString(
                    hasShareTitle(), shareTitle_,
                    other.hasShareTitle(), other.shareTitle_);
                type_ = visitor.visitInt(
                    hasType(), type_,
                    other.hasType(), other.type_);
                desc_ = visitor.visitString(
                    hasDesc(), desc_,
                    other.hasDesc(), other.desc_);
                tu_ = visitor.visitString(
                    hasTu(), tu_,
                    other.hasTu(), other.tu_);
                // Floats follow the same rule: a set duration on the other side wins, even when it
                // is 0F.
                duration_ = visitor.visitFloat(
                    hasDuration(), duration_,
                    other.hasDuration(), other.duration_);
                detailAdBanner_ = visitor.visitInt(
                    hasDetailAdBanner(), detailAdBanner_,
                    other.hasDetailAdBanner(), other.detailAdBanner_);
                ctid_ = visitor.visitString(
                    hasCtid(), ctid_,
                    other.hasCtid(), other.ctid_);
                // Combines the presence bits only during a merge; the repeated field has no bit to
                // combine.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                  bitField0_ |= other.bitField0_;
                }
                return this;
              }
              // Reads tags until 0, handling twelve known tags; repeated tag 10 appends, and every
              // singular tag overwrites any earlier value.
              case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                  boolean done = false;
                  while (!done) {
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
                      // Each tag-10 occurrence appends one entry, after copying a frozen list, so
                      // three such fields in the input give a three-entry list in input order.
                      case 10: {
                        String s = input.readString();
                        if (!edMonitorUrl_.isModifiable()) {
                          edMonitorUrl_ =
                              GeneratedMessageLite.mutableCopy(edMonitorUrl_);
                        }
                        edMonitorUrl_.add(s);
                        break;
                      }
                      // Tag 18 is url: the string is read and then bit 0x1 is set; a later tag 18
                      // replaces it.
                      case 18: {
                        String s = input.readString();
                        bitField0_ |= 0x00000001;
                        url_ = s;
                        break;
                      }
                      // Tag 26 is shareUrl, bit 0x2.
                      case 26: {
                        String s = input.readString();
                        bitField0_ |= 0x00000002;
                        shareUrl_ = s;
                        break;
                      }
                      // Tag 34 is source, bit 0x4.
                      case 34: {
                        String s = input.readString();
                        bitField0_ |= 0x00000004;
                        source_ = s;
                        break;
                      }
                      // Tag 42 is shareIconUrl, bit 0x8.
                      case 42: {
                        String s = input.readString();
                        bitField0_ |= 0x00000008;
                        shareIconUrl_ = s;
                        break;
                      }
                      // Tag 50 is shareTitle, bit 0x10.
                      case 50: {
                        String s = input.readString();
                        bitField0_ |= 0x00000010;
                        shareTitle_ = s;
                        break;
                      }
                      // Tag 56 is type (field 7, varint), bit 0x20.
                      case 56: {
                        bitField0_ |= 0x00000020;
                        type_ = input.readInt32();
                        break;
                      }
                      // Tag 66 is desc, bit 0x40.
                      case 66: {
                        String s = input.readString();
                        bitField0_ |= 0x00000040;
                        desc_ = s;
                        break;
                      }
                      // Tag 74 is tu, bit 0x80.
                      case 74: {
                        String s = input.readString();
                        bitField0_ |= 0x00000080;
                        tu_ = s;
                        break;
                      }
                      // Tag 85 is duration (field 10, fixed 32-bit); readFloat consumes exactly 4
                      // bytes.
                      case 85: {
                        bitField0_ |= 0x00000100;
                        duration_ = input.readFloat();
                        break;
                      }
                      // Tag 88 is detailAdBanner (field 11, varint), bit 0x200.
                      case 88: {
                        bitField0_ |= 0x00000200;
                        detailAdBanner_ = input.readInt32();
                        break;
                      }
                      // Tag 98 is ctid (field 12), bit 0x400.
                      case 98: {
                        String s = input.readString();
                        bitField0_ |= 0x00000400;
                        ctid_ = s;
                        break;
                      }
                    }
                  }
                } catch (InvalidProtocolBufferException e) {
                  // Wraps the parse error with the partial News attached, including any list
                  // entries read so far.
                  throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                  throw new RuntimeException(
                      new InvalidProtocolBufferException(
                          e.getMessage()).setUnfinishedMessage(this));
                }
              }
              // A completed MERGE_FROM_STREAM falls through here and returns DEFAULT_INSTANCE.
              case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
              }
              case GET_PARSER: {
                // Creates the parser once under the News class lock, after an unlocked fast-path
                // check.
                if (PARSER == null) {
                  synchronized (News.class) {
                    if (PARSER == null) {
                      PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                          News>(DEFAULT_INSTANCE);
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


          /**
           * Frozen empty News: its list is the shared empty list and all eleven bits are clear.
           */
          private static final News DEFAULT_INSTANCE;
          static {
            DEFAULT_INSTANCE = new News();
            // makeImmutable runs MAKE_IMMUTABLE, which freezes the default's list as well.
            DEFAULT_INSTANCE.makeImmutable();
          }

          public static News getDefaultInstance() {
            return DEFAULT_INSTANCE;
          }

          private volatile static Parser<News> PARSER;

          public static Parser<News> parser() {
            return DEFAULT_INSTANCE.getParserForType();
          }
        }

        /**
         * Single presence bit, 0x1, for news.
         */
        private int bitField0_;
        private byte memoizedIsInitialized = -1;
        /**
         * news is field 1, read and written with tag 10.
         */
        public static final int NEWS_FIELD_NUMBER = 1;
        private News news_;
        @Override
        public boolean hasNews() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        @Override
        public News getNews() {
          // Returns News's default instance when unset, which is empty but still counts as
          // complete.
          return news_ == null ? News.getDefaultInstance() : news_;
        }
        /**
         * Null is rejected before the reference or bit 0x1 changes.
         */
        private void setNews(News value) {
          if (value == null) {
            throw new NullPointerException();
          }
          news_ = value;
          bitField0_ |= 0x00000001;
        }
        /**
         * build() on a News.Builder never fails for missing fields, because News has none that are
         * required.
         */
        private void setNews(
            News.Builder builderForValue) {
          news_ = builderForValue.build();
          bitField0_ |= 0x00000001;
        }
        /**
         * Keeps the existing news and overlays value: an edMonitorUrl list [a] merged with [b]
         * becomes [a, b], and singular fields set in value replace the old ones.
         */
        private void mergeNews(News value) {
          if (news_ != null &&
              news_ != News.getDefaultInstance()) {
            news_ =
              News.newBuilder(news_).mergeFrom(value).buildPartial();
          } else {
            news_ = value;
          }
          bitField0_ |= 0x00000001;
        }
        /**
         * Resets the reference to null and clears the bit, making Feeds incomplete until news is
         * set again.
         */
        private void clearNews() {  news_ = null;
          bitField0_ = (bitField0_ & ~0x00000001);
        }

        /**
         * Emits news (tag 10 with a length prefix) when its bit is set, then the kept unknown
         * fields.
         */
        @Override
        public void writeTo(CodedOutputStream output)
            throws IOException {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, getNews());
          }
          unknownFields.writeTo(output);
        }

        /**
         * Cached size: the nested news field plus the unknown fields.
         */
        @Override
        public int getSerializedSize() {
          int size = memoizedSerializedSize;
          if (size != -1) return size;

          size = 0;
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
              .computeMessageSize(1, getNews());
          }
          size += unknownFields.getSerializedSize();
          memoizedSerializedSize = size;
          return size;
        }
        /**
         * The parse entry points reject input that lacks field 1, because Feeds requires news.
         */
        public static Feeds parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Feeds parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Feeds parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Feeds parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Feeds parseFrom(InputStream input)
            throws IOException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Feeds parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Feeds parseDelimitedFrom(InputStream input)
            throws IOException {
          return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Feeds parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Feeds parseFrom(
            CodedInputStream input)
            throws IOException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Feeds parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts without news, so build() fails until news is set.
         */
        public static Builder newBuilder() {
          return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Feeds prototype) {
          return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for Feeds; each mutator copies on write and then delegates to the private
         * instance methods.
         */
        public static final class Builder extends
            GeneratedMessageLite.Builder<
              Feeds, Builder> implements
            FeedsOrBuilder {
          private Builder() {
            super(DEFAULT_INSTANCE);
          }


          @Override
          public boolean hasNews() {
            return instance.hasNews();
          }
          @Override
          public News getNews() {
            return instance.getNews();
          }
          /**
           * Null throws after copyOnWrite; the builder keeps its previous news.
           */
          public Builder setNews(News value) {
            copyOnWrite();
            instance.setNews(value);
            return this;
          }
          public Builder setNews(
              News.Builder builderForValue) {
            copyOnWrite();
            instance.setNews(builderForValue);
            return this;
          }
          /**
           * Merges value into the builder's current news, or stores it as it is when none is set.
           */
          public Builder mergeNews(News value) {
            copyOnWrite();
            instance.mergeNews(value);
            return this;
          }
          /**
           * Leaves news unset, so a following build() throws.
           */
          public Builder clearNews() {  copyOnWrite();
            instance.clearNews();
            return this;
          }
        }
        /**
         * Dispatch for Feeds; its initialization rule checks only that news is present.
         */
        @Override
        protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
          switch (method) {
            case NEW_MUTABLE_INSTANCE: {
              return new Feeds();
            }
            case IS_INITIALIZED: {
              byte isInitialized = memoizedIsInitialized;
              if (isInitialized == 1) return DEFAULT_INSTANCE;
              if (isInitialized == 0) return null;

              boolean shouldMemoize = ((Boolean) arg0).booleanValue();
              // Only the presence of news is checked; News has no required fields, so its content
              // can never make Feeds incomplete.
              if (!hasNews()) {
                if (shouldMemoize) {
                  memoizedIsInitialized = 0;
                }
                return null;
              }
              if (shouldMemoize) memoizedIsInitialized = 1;
              return DEFAULT_INSTANCE;
            }
            // Nothing to freeze: the field holds an already immutable News.
            case MAKE_IMMUTABLE: {
              return null;
            }
            case NEW_BUILDER: {
              return new Builder();
            }
            case VISIT: {
              Visitor visitor = (Visitor) arg0;
              Feeds other = (Feeds) arg1;
              // A merge combines both news values when both are set and otherwise keeps whichever
              // one exists.
              news_ = visitor.visitMessage(news_, other.news_);
              if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                bitField0_ |= other.bitField0_;
              }
              return this;
            }
            // Reads tags until 0; tag 10 fills news, and everything else is kept as an unknown
            // field.
            case MERGE_FROM_STREAM: {
              CodedInputStream input = (CodedInputStream) arg0;
              ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
              try {
                boolean done = false;
                while (!done) {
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
                    // A repeated tag 10 is merged into the existing news, so list entries from
                    // both occurrences are kept.
                    case 10: {
                      News.Builder subBuilder = null;
                      if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        subBuilder = news_.toBuilder();
                      }
                      news_ = input.readMessage(News.parser(), extensionRegistry);
                      if (subBuilder != null) {
                        subBuilder.mergeFrom(news_);
                        news_ = subBuilder.buildPartial();
                      }
                      bitField0_ |= 0x00000001;
                      break;
                    }
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                // Attaches the partial Feeds to the wrapped parse error.
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              }
            }
            // Also returned by a completed stream parse, which falls through to this case.
            case GET_DEFAULT_INSTANCE: {
              return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
              if (PARSER == null) {
                synchronized (Feeds.class) {
                  if (PARSER == null) {
                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                        Feeds>(DEFAULT_INSTANCE);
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


        /**
         * Frozen empty Feeds: news is unset, so it is incomplete.
         */
        private static final Feeds DEFAULT_INSTANCE;
        static {
          DEFAULT_INSTANCE = new Feeds();
          DEFAULT_INSTANCE.makeImmutable();
        }

        public static Feeds getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        private volatile static Parser<Feeds> PARSER;

        /**
         * Returns the parser that GET_PARSER creates on first use.
         */
        public static Parser<Feeds> parser() {
          return DEFAULT_INSTANCE.getParserForType();
        }
      }

      /**
       * Presence mask: 0x1 feeds, 0x2 className, 0x4 couldCancel, 0x8 actionClick, 0x10 url, 0x20
       * body, 0x40 flag, 0x80 date, 0x100 tweetId.
       */
      private int bitField0_;
      /**
       * Cached initialization verdict, -1, 0 or 1; it depends only on feeds.
       */
      private byte memoizedIsInitialized = -1;
      /**
       * feeds is field 1, read and written with tag 10.
       */
      public static final int FEEDS_FIELD_NUMBER = 1;
      private Feeds feeds_;
      @Override
      public boolean hasFeeds() {
        // True after a set or a merge, even when the stored Feeds is empty.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      @Override
      public Feeds getFeeds() {
        // Falls back to Feeds's default, which lacks news; IS_INITIALIZED only looks at it when
        // the bit is set.
        return feeds_ == null ? Feeds.getDefaultInstance() : feeds_;
      }
      /**
       * Null is rejected before any state changes; on success bit 0x1 is set.
       */
      private void setFeeds(Feeds value) {
        if (value == null) {
          throw new NullPointerException();
        }
        feeds_ = value;
        bitField0_ |= 0x00000001;
      }
      /**
       * build() throws if the Feeds builder has no news, so an incomplete Feeds cannot be stored
       * this way.
       */
      private void setFeeds(
          Feeds.Builder builderForValue) {
        feeds_ = builderForValue.build();
        bitField0_ |= 0x00000001;
      }
      /**
       * Overlays value on the existing feeds, merging the two News messages inside them, or stores
       * value as it is when no feeds is set.
       */
      private void mergeFeeds(Feeds value) {
        if (feeds_ != null &&
            feeds_ != Feeds.getDefaultInstance()) {
          feeds_ =
            Feeds.newBuilder(feeds_).mergeFrom(value).buildPartial();
        } else {
          feeds_ = value;
        }
        bitField0_ |= 0x00000001;
      }
      /**
       * Resets feeds to null and clears bit 0x1; the nested Extra stays complete, because feeds is
       * optional.
       */
      private void clearFeeds() {  feeds_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
      }

      /**
       * className is field 2, read with tag 18, and uses bit 0x2.
       */
      public static final int CLASS_NAME_FIELD_NUMBER = 2;
      private String className_;
      @Override
      public boolean hasClassName() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      @Override
      public String getClassName() {
        return className_;
      }
      @Override
      public ByteString
          getClassNameBytes() {
        return ByteString.copyFromUtf8(className_);
      }
      /**
       * Null-first setter for bit 0x2.
       */
      private void setClassName(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        className_ = value;
      }
      /**
       * Clears bit 0x2 and restores "" from the default instance.
       */
      private void clearClassName() {
        bitField0_ = (bitField0_ & ~0x00000002);
        className_ = getDefaultInstance().getClassName();
      }
      private void setClassNameBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        className_ = value.toStringUtf8();
      }

      /**
       * couldCancel is field 3, an int32 read with varint tag 24, and uses bit 0x4.
       */
      public static final int COULD_CANCEL_FIELD_NUMBER = 3;
      private int couldCancel_;
      @Override
      public boolean hasCouldCancel() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      @Override
      public int getCouldCancel() {
        // Returns 0 when unset; use hasCouldCancel to tell this from an explicit 0.
        return couldCancel_;
      }
      /**
       * Any int is stored and bit 0x4 is set, so an explicit 0 is written.
       */
      private void setCouldCancel(int value) {
        bitField0_ |= 0x00000004;
        couldCancel_ = value;
      }
      /**
       * Resets to 0 and clears bit 0x4.
       */
      private void clearCouldCancel() {
        bitField0_ = (bitField0_ & ~0x00000004);
        couldCancel_ = 0;
      }

      /**
       * actionClick is field 4, read with tag 34, and uses bit 0x8.
       */
      public static final int ACTION_CLICK_FIELD_NUMBER = 4;
      private String actionClick_;
      @Override
      public boolean hasActionClick() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      @Override
      public String getActionClick() {
        return actionClick_;
      }
      @Override
      public ByteString
          getActionClickBytes() {
        return ByteString.copyFromUtf8(actionClick_);
      }
      /**
       * Null-first setter for bit 0x8.
       */
      private void setActionClick(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        actionClick_ = value;
      }
      /**
       * Clears bit 0x8 and restores "".
       */
      private void clearActionClick() {
        bitField0_ = (bitField0_ & ~0x00000008);
        actionClick_ = getDefaultInstance().getActionClick();
      }
      private void setActionClickBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        actionClick_ = value.toStringUtf8();
      }

      /**
       * url here is field 5 (tag 42, bit 0x10), a different field number from News.url, which is
       * field 2.
       */
      public static final int URL_FIELD_NUMBER = 5;
      private String url_;
      @Override
      public boolean hasUrl() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      @Override
      public String getUrl() {
        return url_;
      }
      @Override
      public ByteString
          getUrlBytes() {
        return ByteString.copyFromUtf8(url_);
      }
      /**
       * Null-first setter for bit 0x10.
       */
      private void setUrl(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        url_ = value;
      }
      /**
       * Clears bit 0x10 and restores "".
       */
      private void clearUrl() {
        bitField0_ = (bitField0_ & ~0x00000010);
        url_ = getDefaultInstance().getUrl();
      }
      private void setUrlBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        url_ = value.toStringUtf8();
      }

      /**
       * body is field 6, read with tag 50, and uses bit 0x20.
       */
      public static final int BODY_FIELD_NUMBER = 6;
      private String body_;
      @Override
      public boolean hasBody() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      @Override
      public String getBody() {
        return body_;
      }
      @Override
      public ByteString
          getBodyBytes() {
        return ByteString.copyFromUtf8(body_);
      }
      /**
       * Null-first setter for bit 0x20.
       */
      private void setBody(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        body_ = value;
      }
      /**
       * Clears bit 0x20 and restores "".
       */
      private void clearBody() {
        bitField0_ = (bitField0_ & ~0x00000020);
        body_ = getDefaultInstance().getBody();
      }
      private void setBodyBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        body_ = value.toStringUtf8();
      }

      /**
       * flag is field 7, read with tag 58, and uses bit 0x40; it is a string, so any text is
       * accepted.
       */
      public static final int FLAG_FIELD_NUMBER = 7;
      private String flag_;
      @Override
      public boolean hasFlag() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      @Override
      public String getFlag() {
        return flag_;
      }
      @Override
      public ByteString
          getFlagBytes() {
        return ByteString.copyFromUtf8(flag_);
      }
      /**
       * Null-first setter for bit 0x40.
       */
      private void setFlag(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        flag_ = value;
      }
      /**
       * Clears bit 0x40 and restores "".
       */
      private void clearFlag() {
        bitField0_ = (bitField0_ & ~0x00000040);
        flag_ = getDefaultInstance().getFlag();
      }
      private void setFlagBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        flag_ = value.toStringUtf8();
      }

      /**
       * date is field 8, read with tag 66, and uses bit 0x80; it is stored as plain text and its
       * format is not checked.
       */
      public static final int DATE_FIELD_NUMBER = 8;
      private String date_;
      @Override
      public boolean hasDate() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      @Override
      public String getDate() {
        return date_;
      }
      @Override
      public ByteString
          getDateBytes() {
        return ByteString.copyFromUtf8(date_);
      }
      /**
       * Null-first setter for bit 0x80.
       */
      private void setDate(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000080;
        date_ = value;
      }
      /**
       * Clears bit 0x80 and restores "".
       */
      private void clearDate() {
        bitField0_ = (bitField0_ & ~0x00000080);
        date_ = getDefaultInstance().getDate();
      }
      private void setDateBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000080;
        date_ = value.toStringUtf8();
      }

      /**
       * tweetId is field 9, read with tag 74, and uses bit 0x100.
       */
      public static final int TWEET_ID_FIELD_NUMBER = 9;
      private String tweetId_;
      @Override
      public boolean hasTweetId() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      @Override
      public String getTweetId() {
        return tweetId_;
      }
      @Override
      public ByteString
          getTweetIdBytes() {
        return ByteString.copyFromUtf8(tweetId_);
      }
      /**
       * Null-first setter for bit 0x100.
       */
      private void setTweetId(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000100;
        tweetId_ = value;
      }
      /**
       * Clears bit 0x100 and restores "".
       */
      private void clearTweetId() {
        bitField0_ = (bitField0_ & ~0x00000100);
        tweetId_ = getDefaultInstance().getTweetId();
      }
      private void setTweetIdBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000100;
        tweetId_ = value.toStringUtf8();
      }

      /**
       * Writes feeds first as a length-delimited nested message, then each set scalar in field
       * order 2 to 9, then the unknown fields.
       */
      @Override
      public void writeTo(CodedOutputStream output)
          throws IOException {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeMessage(1, getFeeds());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeString(2, getClassName());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          // couldCancel is written as a varint after tag byte 24; for example 1 costs 2 bytes in
          // total.
          output.writeInt32(3, couldCancel_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          output.writeString(4, getActionClick());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          output.writeString(5, getUrl());
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          output.writeString(6, getBody());
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
          output.writeString(7, getFlag());
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
          output.writeString(8, getDate());
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
          output.writeString(9, getTweetId());
        }
        unknownFields.writeTo(output);
      }

      /**
       * Caches the total of the set fields and unknown fields. For example, className "ab" plus
       * couldCancel 1 costs (1 + 1 + 2) + (1 + 1) = 6 bytes.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream
            .computeMessageSize(1, getFeeds());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream
            .computeStringSize(2, getClassName());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += CodedOutputStream
            .computeInt32Size(3, couldCancel_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          size += CodedOutputStream
            .computeStringSize(4, getActionClick());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          size += CodedOutputStream
            .computeStringSize(5, getUrl());
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          size += CodedOutputStream
            .computeStringSize(6, getBody());
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
          size += CodedOutputStream
            .computeStringSize(7, getFlag());
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
          size += CodedOutputStream
            .computeStringSize(8, getDate());
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
          size += CodedOutputStream
            .computeStringSize(9, getTweetId());
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }
      /**
       * The parse entry points fail only when a present feeds lacks news, or when the bytes are
       * malformed.
       */
      public static Extra parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Extra parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Extra parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Extra parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Extra parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Extra parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Extra parseDelimitedFrom(InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Extra parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Extra parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Extra parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Starts with all nine bits clear; that state is already complete, because nothing is
       * required.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Extra prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Builder for MessageNew.Extra; each mutator copies on write and then calls the private
       * instance method.
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            Extra, Builder> implements
          ExtraOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @Override
        public boolean hasFeeds() {
          return instance.hasFeeds();
        }
        @Override
        public Feeds getFeeds() {
          return instance.getFeeds();
        }
        /**
         * Null throws after copyOnWrite without changing feeds.
         */
        public Builder setFeeds(Feeds value) {
          copyOnWrite();
          instance.setFeeds(value);
          return this;
        }
        public Builder setFeeds(
            Feeds.Builder builderForValue) {
          copyOnWrite();
          instance.setFeeds(builderForValue);
          return this;
        }
        /**
         * Merges into any feeds already present, combining the nested News lists.
         */
        public Builder mergeFeeds(Feeds value) {
          copyOnWrite();
          instance.mergeFeeds(value);
          return this;
        }
        /**
         * Removes feeds; build() still succeeds, because feeds is optional.
         */
        public Builder clearFeeds() {  copyOnWrite();
          instance.clearFeeds();
          return this;
        }

        @Override
        public boolean hasClassName() {
          return instance.hasClassName();
        }
        @Override
        public String getClassName() {
          return instance.getClassName();
        }
        @Override
        public ByteString
            getClassNameBytes() {
          return instance.getClassNameBytes();
        }
        /**
         * Sets className and bit 0x2; null throws without changing the stored value.
         */
        public Builder setClassName(
            String value) {
          copyOnWrite();
          instance.setClassName(value);
          return this;
        }
        public Builder clearClassName() {
          copyOnWrite();
          instance.clearClassName();
          return this;
        }
        public Builder setClassNameBytes(
            ByteString value) {
          copyOnWrite();
          instance.setClassNameBytes(value);
          return this;
        }

        @Override
        public boolean hasCouldCancel() {
          return instance.hasCouldCancel();
        }
        @Override
        public int getCouldCancel() {
          return instance.getCouldCancel();
        }
        /**
         * Sets couldCancel and bit 0x4, even for 0.
         */
        public Builder setCouldCancel(int value) {
          copyOnWrite();
          instance.setCouldCancel(value);
          return this;
        }
        public Builder clearCouldCancel() {
          copyOnWrite();
          instance.clearCouldCancel();
          return this;
        }

        @Override
        public boolean hasActionClick() {
          return instance.hasActionClick();
        }
        @Override
        public String getActionClick() {
          return instance.getActionClick();
        }
        @Override
        public ByteString
            getActionClickBytes() {
          return instance.getActionClickBytes();
        }
        public Builder setActionClick(
            String value) {
          copyOnWrite();
          instance.setActionClick(value);
          return this;
        }
        public Builder clearActionClick() {
          copyOnWrite();
          instance.clearActionClick();
          return this;
        }
        public Builder setActionClickBytes(
            ByteString value) {
          copyOnWrite();
          instance.setActionClickBytes(value);
          return this;
        }

        @Override
        public boolean hasUrl() {
          return instance.hasUrl();
        }
        @Override
        public String getUrl() {
          return instance.getUrl();
        }
        @Override
        public ByteString
            getUrlBytes() {
          return instance.getUrlBytes();
        }
        /**
         * Sets this message's url (field 5), not the News url.
         */
        public Builder setUrl(
            String value) {
          copyOnWrite();
          instance.setUrl(value);
          return this;
        }
        public Builder clearUrl() {
          copyOnWrite();
          instance.clearUrl();
          return this;
        }
        public Builder setUrlBytes(
            ByteString value) {
          copyOnWrite();
          instance.setUrlBytes(value);
          return this;
        }

        @Override
        public boolean hasBody() {
          return instance.hasBody();
        }
        @Override
        public String getBody() {
          return instance.getBody();
        }
        @Override
        public ByteString
            getBodyBytes() {
          return instance.getBodyBytes();
        }
        public Builder setBody(
            String value) {
          copyOnWrite();
          instance.setBody(value);
          return this;
        }
        public Builder clearBody() {
          copyOnWrite();
          instance.clearBody();
          return this;
        }
        public Builder setBodyBytes(
            ByteString value) {
          copyOnWrite();
          instance.setBodyBytes(value);
          return this;
        }

        @Override
        public boolean hasFlag() {
          return instance.hasFlag();
        }
        @Override
        public String getFlag() {
          return instance.getFlag();
        }
        @Override
        public ByteString
            getFlagBytes() {
          return instance.getFlagBytes();
        }
        public Builder setFlag(
            String value) {
          copyOnWrite();
          instance.setFlag(value);
          return this;
        }
        public Builder clearFlag() {
          copyOnWrite();
          instance.clearFlag();
          return this;
        }
        public Builder setFlagBytes(
            ByteString value) {
          copyOnWrite();
          instance.setFlagBytes(value);
          return this;
        }

        @Override
        public boolean hasDate() {
          return instance.hasDate();
        }
        @Override
        public String getDate() {
          return instance.getDate();
        }
        @Override
        public ByteString
            getDateBytes() {
          return instance.getDateBytes();
        }
        /**
         * Stores the date text as given; no parsing happens.
         */
        public Builder setDate(
            String value) {
          copyOnWrite();
          instance.setDate(value);
          return this;
        }
        public Builder clearDate() {
          copyOnWrite();
          instance.clearDate();
          return this;
        }
        public Builder setDateBytes(
            ByteString value) {
          copyOnWrite();
          instance.setDateBytes(value);
          return this;
        }

        @Override
        public boolean hasTweetId() {
          return instance.hasTweetId();
        }
        @Override
        public String getTweetId() {
          return instance.getTweetId();
        }
        @Override
        public ByteString
            getTweetIdBytes() {
          return instance.getTweetIdBytes();
        }
        public Builder setTweetId(
            String value) {
          copyOnWrite();
          instance.setTweetId(value);
          return this;
        }
        public Builder clearTweetId() {
          copyOnWrite();
          instance.clearTweetId();
          return this;
        }
        public Builder setTweetIdBytes(
            ByteString value) {
          copyOnWrite();
          instance.setTweetIdBytes(value);
          return this;
        }
      }
      /**
       * Dispatch for MessageNew.Extra; initialization depends only on an optional feeds being
       * complete.
       */
      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Extra();
          }
          // Uses the cached verdict when present; otherwise it checks feeds only if its bit is
          // set.
          case IS_INITIALIZED: {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return DEFAULT_INSTANCE;
            if (isInitialized == 0) return null;

            boolean shouldMemoize = ((Boolean) arg0).booleanValue();
            // An unset feeds is acceptable; a set feeds without news makes this message, and the
            // MessageNew that holds it, incomplete.
            if (hasFeeds()) {
              if (!getFeeds().isInitialized()) {
                if (shouldMemoize) {
                  memoizedIsInitialized = 0;
                }
                return null;
              }
            }
            if (shouldMemoize) memoizedIsInitialized = 1;
            return DEFAULT_INSTANCE;
          }
          // Nothing to freeze: strings and ints are immutable, and feeds already holds an
          // immutable message.
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            Extra other = (Extra) arg1;
            // A merge combines both feeds values when both are set; the scalar fields after it
            // take the other side's value only where it is set.
            feeds_ = visitor.visitMessage(feeds_, other.feeds_);
            className_ = visitor.visitString(
                hasClassName(), className_,
                other.hasClassName(), other.className_);
            couldCancel_ = visitor.visitInt(
                hasCouldCancel(), couldCancel_,
                other.hasCouldCancel(), other.couldCancel_);
            actionClick_ = visitor.visitString(
                hasActionClick(), actionClick_,
                other.hasActionClick(), other.actionClick_);
            url_ = visitor.visitString(
                hasUrl(), url_,
                other.hasUrl(), other.url_);
            body_ = visitor.visitString(
                hasBody(), body_,
                other.hasBody(), other.body_);
            flag_ = visitor.visitString(
                hasFlag(), flag_,
                other.hasFlag(), other.flag_);
            date_ = visitor.visitString(
                hasDate(), date_,
                other.hasDate(), other.date_);
            tweetId_ = visitor.visitString(
                hasTweetId(), tweetId_,
                other.hasTweetId(), other.tweetId_);
            if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          // Reads tags until 0; tag 10 merges into feeds, and tags 18 to 74 each overwrite one
          // scalar field.
          case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            try {
              boolean done = false;
              while (!done) {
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
                  // A repeated tag 10 is merged into the existing feeds rather than replacing it.
                  case 10: {
                    Feeds.Builder subBuilder = null;
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                      subBuilder = feeds_.toBuilder();
                    }
                    feeds_ = input.readMessage(Feeds.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(feeds_);
                      feeds_ = subBuilder.buildPartial();
                    }
                    bitField0_ |= 0x00000001;
                    break;
                  }
                  case 18: {
                    String s = input.readString();
                    bitField0_ |= 0x00000002;
                    className_ = s;
                    break;
                  }
                  // Tag 24 is couldCancel (field 3, varint), bit 0x4.
                  case 24: {
                    bitField0_ |= 0x00000004;
                    couldCancel_ = input.readInt32();
                    break;
                  }
                  case 34: {
                    String s = input.readString();
                    bitField0_ |= 0x00000008;
                    actionClick_ = s;
                    break;
                  }
                  // Tag 42 is this message's url (field 5), bit 0x10.
                  case 42: {
                    String s = input.readString();
                    bitField0_ |= 0x00000010;
                    url_ = s;
                    break;
                  }
                  case 50: {
                    String s = input.readString();
                    bitField0_ |= 0x00000020;
                    body_ = s;
                    break;
                  }
                  // Tag 58 is flag (field 7), bit 0x40.
                  case 58: {
                    String s = input.readString();
                    bitField0_ |= 0x00000040;
                    flag_ = s;
                    break;
                  }
                  case 66: {
                    String s = input.readString();
                    bitField0_ |= 0x00000080;
                    date_ = s;
                    break;
                  }
                  // Tag 74 is tweetId (field 9), bit 0x100.
                  case 74: {
                    String s = input.readString();
                    bitField0_ |= 0x00000100;
                    tweetId_ = s;
                    break;
                  }
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Attaches the partial Extra to the wrapped parse error.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // A finished stream parse falls through to here and returns DEFAULT_INSTANCE.
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            if (PARSER == null) {
              synchronized (Extra.class) {
                if (PARSER == null) {
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                      Extra>(DEFAULT_INSTANCE);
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


      /**
       * Frozen empty MessageNew.Extra, with every string "" and all bits clear.
       */
      private static final Extra DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Extra();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Extra getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private volatile static Parser<Extra> PARSER;

      public static Parser<Extra> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Read-only view of Description; it has no field accessors.
     */
    public interface DescriptionOrBuilder extends
        MessageLiteOrBuilder {
    }
    /**
     * Description declares no fields, so every byte it receives is kept as unknown fields and
     * written back unchanged.
     */
    public static final class Description extends
        GeneratedMessageLite<
            Description, Description.Builder> implements
        DescriptionOrBuilder {
      private Description() {
      }

      @Override
      public void writeTo(CodedOutputStream output)
          throws java.io.IOException {
        // Emits only the unknown fields; an empty Description writes zero bytes, so its parent
        // writes just a tag and a zero length.
        unknownFields.writeTo(output);
      }

      /**
       * The size is just the unknown-field bytes, which is 0 for an empty Description.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }
      /**
       * The parse entry points accept any well-formed bytes, because there are no required fields.
       */
      public static com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description parseFrom(
          ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description parseFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description parseDelimitedFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description parseFrom(
          CodedInputStream input)
          throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Builder for Description; it has no field setters, but can still merge whole Description
       * messages through the base builder.
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description, Builder> implements
          com.daltedex.lamech.push.schema.MatrixData.MessageNew.DescriptionOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }
      }
      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description();
          }
          case IS_INITIALIZED: {
            // Always complete, because there are no fields to require.
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            // Description has no fields, so the visit changes no state and returns this.
            Visitor visitor = (Visitor) arg0;
            com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description other = (com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description) arg1;
            if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            }
            return this;
          }
          // Every tag goes to the unknown-field store, until tag 0 or an end-group tag stops the
          // loop.
          case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            try {
              boolean done = false;
              while (!done) {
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
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // A completed stream parse falls through here and returns DEFAULT_INSTANCE.
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            if (PARSER == null) {              synchronized (com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description.class) {
                if (PARSER == null) {
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                      Description>(DEFAULT_INSTANCE);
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


      /**
       * Frozen empty Description with no unknown fields.
       */
      private static final Description DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Description();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private volatile static Parser<com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description> PARSER;

      public static Parser<com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Read-only view of Notification: three optional strings.
     */
    public interface NotificationOrBuilder extends
        MessageLiteOrBuilder {

      boolean hasMsg();
      String getMsg();
      ByteString
          getMsgBytes();

      boolean hasTitle();
      String getTitle();
      ByteString
          getTitleBytes();

      boolean hasImageUrl();
      String getImageUrl();
      ByteString
          getImageUrlBytes();
    }
    /**
     * Notification holds msg (field 1), title (field 2) and imageUrl (field 3), all optional
     * strings, so it is always complete.
     */
    public static final class Notification extends
        GeneratedMessageLite<
            Notification, Notification.Builder> implements
        NotificationOrBuilder {
      /**
       * All three strings start as "", so the getters never return null.
       */
      private Notification() {
        msg_ = "";
        title_ = "";
        imageUrl_ = "";
      }
      /**
       * Presence mask: 0x1 msg, 0x2 title, 0x4 imageUrl.
       */
      private int bitField0_;
      public static final int MSG_FIELD_NUMBER = 1;
      private String msg_;
      @Override
      public boolean hasMsg() {
        // True after msg is set, including to "".
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      @Override
      public String getMsg() {
        return msg_;
      }
      @Override
      public ByteString
          getMsgBytes() {
        return ByteString.copyFromUtf8(msg_);
      }
      /**
       * Null is rejected before bit 0x1 or msg_ changes.
       */
      private void setMsg(
          String value) {
        if (value == null) {
  throw new NullPointerException();
}
bitField0_ |= 0x00000001;
        msg_ = value;
      }
      /**
       * Clears bit 0x1 and restores "" from the default instance.
       */
      private void clearMsg() {
        bitField0_ = (bitField0_ & ~0x00000001);
        msg_ = getDefaultInstance().getMsg();
      }
      /**
       * Stores the UTF-8 decoding of value and sets bit 0x1.
       */
      private void setMsgBytes(
          ByteString value) {
        if (value == null) {
  throw new NullPointerException();
}
bitField0_ |= 0x00000001;
        msg_ = value.toStringUtf8();
      }

      /**
       * Notification's title is field 2 (tag 18, bit 0x2); it is separate from MessageNew's own
       * title, which is field 4.
       */
      public static final int TITLE_FIELD_NUMBER = 2;
      private String title_;
      @Override
      public boolean hasTitle() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      @Override
      public String getTitle() {
        return title_;
      }
      @Override
      public ByteString
          getTitleBytes() {
        return ByteString.copyFromUtf8(title_);
      }
      /**
       * Null-first setter for bit 0x2.
       */
      private void setTitle(
          String value) {
        if (value == null) {
  throw new NullPointerException();
}
bitField0_ |= 0x00000002;
        title_ = value;
      }
      /**
       * Clears bit 0x2 and restores "".
       */
      private void clearTitle() {
        bitField0_ = (bitField0_ & ~0x00000002);
        title_ = getDefaultInstance().getTitle();
      }
      private void setTitleBytes(
          ByteString value) {
        if (value == null) {
  throw new NullPointerException();
}
bitField0_ |= 0x00000002;
        title_ = value.toStringUtf8();
      }

      /**
       * imageUrl is field 3, read with tag 26, and uses bit 0x4.
       */
      public static final int IMAGE_URL_FIELD_NUMBER = 3;
      private String imageUrl_;
      @Override
      public boolean hasImageUrl() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      @Override
      public String getImageUrl() {
        return imageUrl_;
      }
      @Override
      public ByteString
          getImageUrlBytes() {
        return ByteString.copyFromUtf8(imageUrl_);
      }
      /**
       * Null-first setter for bit 0x4.
       */
      private void setImageUrl(
          String value) {
        if (value == null) {
  throw new NullPointerException();
}
bitField0_ |= 0x00000004;
        imageUrl_ = value;
      }
      /**
       * Clears bit 0x4 and restores "".
       */
      private void clearImageUrl() {
        bitField0_ = (bitField0_ & ~0x00000004);
        imageUrl_ = getDefaultInstance().getImageUrl();
      }
      private void setImageUrlBytes(
          ByteString value) {
        if (value == null) {
  throw new NullPointerException();
}
bitField0_ |= 0x00000004;
        imageUrl_ = value.toStringUtf8();
      }

      /**
       * Writes the set strings in order 1, 2, 3 and then the unknown fields.
       */
      @Override
      public void writeTo(CodedOutputStream output)
          throws java.io.IOException {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeString(1, getMsg());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeString(2, getTitle());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeString(3, getImageUrl());
        }
        unknownFields.writeTo(output);
      }

      /**
       * Caches the size; for example msg "hi" alone costs 1 + 1 + 2 = 4 bytes.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream
            .computeStringSize(1, getMsg());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream
            .computeStringSize(2, getTitle());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += CodedOutputStream
            .computeStringSize(3, getImageUrl());
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }
      /**
       * The parse entry points fail only on malformed bytes, because nothing is required.
       */
      public static com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification parseFrom(
          ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification parseFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification parseDelimitedFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification parseFrom(
          CodedInputStream input)
          throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Builder for Notification; each mutator copies on write and then calls the private setter.
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification, Builder> implements
          com.daltedex.lamech.push.schema.MatrixData.MessageNew.NotificationOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @Override
        public boolean hasMsg() {
          return instance.hasMsg();
        }
        @Override
        public String getMsg() {
          return instance.getMsg();
        }
        @Override
        public ByteString
            getMsgBytes() {
          return instance.getMsgBytes();
        }
        /**
         * Null throws after copyOnWrite, leaving msg unchanged.
         */
        public Builder setMsg(
            String value) {
          copyOnWrite();
          instance.setMsg(value);
          return this;
          }
        public Builder clearMsg() {  copyOnWrite();
          instance.clearMsg();
          return this;
        }
        public Builder setMsgBytes(
            ByteString value) {
          copyOnWrite();
          instance.setMsgBytes(value);
          return this;
        }

        @Override
        public boolean hasTitle() {
          return instance.hasTitle();
        }
        @Override
        public String getTitle() {
          return instance.getTitle();
        }
        @Override
        public ByteString
            getTitleBytes() {
          return instance.getTitleBytes();
        }
        /**
         * Sets Notification's title, not the title field of MessageNew.
         */
        public Builder setTitle(
            String value) {
          copyOnWrite();
          instance.setTitle(value);
          return this;
          }
        public Builder clearTitle() {  copyOnWrite();
          instance.clearTitle();
          return this;
        }
        public Builder setTitleBytes(
            ByteString value) {
          copyOnWrite();
          instance.setTitleBytes(value);
          return this;
        }

        @Override
        public boolean hasImageUrl() {
          return instance.hasImageUrl();
        }
        @Override
        public String getImageUrl() {
          return instance.getImageUrl();
        }
        @Override
        public ByteString
            getImageUrlBytes() {
          return instance.getImageUrlBytes();
        }
        public Builder setImageUrl(
            String value) {
          copyOnWrite();
          instance.setImageUrl(value);
          return this;
          }
        public Builder clearImageUrl() {  copyOnWrite();
          instance.clearImageUrl();
          return this;
        }
        public Builder setImageUrlBytes(
            ByteString value) {
          copyOnWrite();
          instance.setImageUrlBytes(value);
          return this;
        }
      }
      /**
       * Dispatch for Notification, which has no required fields and no lists.
       */
      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification();
          }
          case IS_INITIALIZED: {
            // Returns DEFAULT_INSTANCE unconditionally, because no field is required.
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification other = (com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification) arg1;
            // During a merge, each string takes the other side's value only when the other side
            // has it set.
            msg_ = visitor.visitString(
                hasMsg(), msg_,
                other.hasMsg(), other.msg_);
            title_ = visitor.visitString(
                hasTitle(), title_,
                other.hasTitle(), other.title_);
            imageUrl_ = visitor.visitString(
                hasImageUrl(), imageUrl_,
                other.hasImageUrl(), other.imageUrl_);
            if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          // Reads tags until 0; tags 10, 18 and 26 set the three strings, and a repeated tag
          // overwrites the earlier value.
          case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            try {
              boolean done = false;
              while (!done) {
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
                  // Tag 10 is msg: the string is read before bit 0x1 is set.
                  case 10: {
                    String s = input.readString();
                    bitField0_ |= 0x00000001;
                    msg_ = s;
                    break;
                  }
                  // Tag 18 is title, bit 0x2.
                  case 18: {
                    String s = input.readString();
                    bitField0_ |= 0x00000002;
                    title_ = s;
                    break;
                  }
                  // Tag 26 is imageUrl, bit 0x4.
                  case 26: {
                    String s = input.readString();
                    bitField0_ |= 0x00000004;
                    imageUrl_ = s;
                    break;
                  }
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Attaches the partial Notification to the wrapped parse error.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            if (PARSER == null) {              synchronized (com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification.class) {
                if (PARSER == null) {
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                      Notification>(DEFAULT_INSTANCE);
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


      /**
       * Frozen empty Notification, with all strings "".
       */
      private static final Notification DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Notification();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private volatile static Parser<com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification> PARSER;

      public static Parser<com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Presence mask: 0x1 notification, 0x2 extra, 0x4 description, 0x8 title.
     */
    private int bitField0_;
    /**
     * Cached initialization verdict; it depends only on extra and what extra contains.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * notification is field 1, read and written with tag 10.
     */
    public static final int NOTIFICATION_FIELD_NUMBER = 1;
    private com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification notification_;
    @Override
    public boolean hasNotification() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    @Override
    public com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification getNotification() {
      // Returns Notification's default when unset, which is empty but complete.
      return notification_ == null ? com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification.getDefaultInstance() : notification_;
    }
    /**
     * Null is rejected first; on success the reference and bit 0x1 change together.
     */
    private void setNotification(com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification value) {
    if (value == null) {
      throw new NullPointerException();
    }
    notification_ = value;
    bitField0_ |= 0x00000001;
    }
    /**
     * build() on a Notification builder cannot fail for missing fields, because none are required.
     */
    private void setNotification(
        com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification.Builder builderForValue) {
      notification_ = builderForValue.build();
      bitField0_ |= 0x00000001;
    }
    /**
     * Overlays value on the existing notification, or stores value as it is when none is set.
     */
    private void mergeNotification(com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification value) {
      if (notification_ != null &&
          notification_ != com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification.getDefaultInstance()) {
        notification_ =
          com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification.newBuilder(notification_).mergeFrom(value).buildPartial();
      } else {
        notification_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    /**
     * Resets notification to null and clears bit 0x1; MessageNew stays complete, because the field
     * is optional.
     */
    private void clearNotification() {  notification_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    /**
     * extra is field 2 (tag 18) and holds MessageNew.Extra; it is the one field IS_INITIALIZED
     * requires.
     */
    public static final int EXTRA_FIELD_NUMBER = 2;
    private com.daltedex.lamech.push.schema.MatrixData.MessageNew.Extra extra_;
    @Override
    public boolean hasExtra() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    @Override
    public com.daltedex.lamech.push.schema.MatrixData.MessageNew.Extra getExtra() {
      // Returns MessageNew.Extra's default when unset; that default is complete, but the unset bit
      // still makes MessageNew incomplete.
      return extra_ == null ? com.daltedex.lamech.push.schema.MatrixData.MessageNew.Extra.getDefaultInstance() : extra_;
    }
    /**
     * Null is rejected before bit 0x2 or the reference changes.
     */
    private void setExtra(com.daltedex.lamech.push.schema.MatrixData.MessageNew.Extra value) {
    if (value == null) {
      throw new NullPointerException();
    }
    extra_ = value;
    bitField0_ |= 0x00000002;
    }
    /**
     * build() on the nested builder throws if its feeds is set without news.
     */
    private void setExtra(
        com.daltedex.lamech.push.schema.MatrixData.MessageNew.Extra.Builder builderForValue) {
      extra_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }
    /**
     * Overlays value on the existing extra, merging feeds recursively, or stores value as it is
     * when none is set.
     */
    private void mergeExtra(com.daltedex.lamech.push.schema.MatrixData.MessageNew.Extra value) {
      if (extra_ != null &&
          extra_ != com.daltedex.lamech.push.schema.MatrixData.MessageNew.Extra.getDefaultInstance()) {
        extra_ =
          com.daltedex.lamech.push.schema.MatrixData.MessageNew.Extra.newBuilder(extra_).mergeFrom(value).buildPartial();
      } else {
        extra_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * After clearing, MessageNew fails IS_INITIALIZED until extra is set again.
     */
    private void clearExtra() {  extra_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    /**
     * description is field 3, read with tag 26, and uses bit 0x4.
     */
    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    private com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description description_;
    @Override
    public boolean hasDescription() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    @Override
    public com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description getDescription() {
      // Returns Description's empty default when unset.
      return description_ == null ? com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description.getDefaultInstance() : description_;
    }
    private void setDescription(com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description value) {
    if (value == null) {
      throw new NullPointerException();
    }
    description_ = value;
    bitField0_ |= 0x00000004;
    }
    private void setDescription(
        com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description.Builder builderForValue) {
      description_ = builderForValue.build();
      bitField0_ |= 0x00000004;
    }
    /**
     * Merging two Descriptions combines only their unknown fields, since Description has no
     * declared ones.
     */
    private void mergeDescription(com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description value) {
      if (description_ != null &&
          description_ != com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description.getDefaultInstance()) {
        description_ =
          com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description.newBuilder(description_).mergeFrom(value).buildPartial();
      } else {
        description_ = value;
      }
      bitField0_ |= 0x00000004;
    }
    private void clearDescription() {  description_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    /**
     * title is field 4, read with tag 34, and uses bit 0x8.
     */
    public static final int TITLE_FIELD_NUMBER = 4;
    private String title_;
    @Override
    public boolean hasTitle() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    @Override
    public String getTitle() {
      return title_;
    }
    @Override
    public ByteString
        getTitleBytes() {
      return ByteString.copyFromUtf8(title_);
    }
    /**
     * Null-first setter for bit 0x8.
     */
    private void setTitle(
        String value) {
      if (value == null) {
  throw new NullPointerException();
}
bitField0_ |= 0x00000008;
      title_ = value;
    }
    /**
     * Clears bit 0x8 and restores "" from the default instance.
     */
    private void clearTitle() {
      bitField0_ = (bitField0_ & ~0x00000008);
      title_ = getDefaultInstance().getTitle();
    }
    /**
     * Stores the UTF-8 decoding of value and sets bit 0x8.
     */
    private void setTitleBytes(
        ByteString value) {
      if (value == null) {
  throw new NullPointerException();
}
bitField0_ |= 0x00000008;
      title_ = value.toStringUtf8();
    }

    /**
     * Writes notification, extra and description as length-delimited messages, then title, then
     * the unknown fields; each only when its bit is set.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, getNotification());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, getExtra());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // An empty description that is present still costs 2 bytes: tag 26 and a zero length.
        output.writeMessage(3, getDescription());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getTitle());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Caches the sum of every part writeTo emits.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, getNotification());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeMessageSize(2, getExtra());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeMessageSize(3, getDescription());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeStringSize(4, getTitle());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    /**
     * The parse entry points reject input whose extra is absent, or whose extra holds feeds
     * without news.
     */
    public static com.daltedex.lamech.push.schema.MatrixData.MessageNew parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.daltedex.lamech.push.schema.MatrixData.MessageNew parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.daltedex.lamech.push.schema.MatrixData.MessageNew parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.daltedex.lamech.push.schema.MatrixData.MessageNew parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.daltedex.lamech.push.schema.MatrixData.MessageNew parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.daltedex.lamech.push.schema.MatrixData.MessageNew parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.daltedex.lamech.push.schema.MatrixData.MessageNew parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.daltedex.lamech.push.schema.MatrixData.MessageNew parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.daltedex.lamech.push.schema.MatrixData.MessageNew parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.daltedex.lamech.push.schema.MatrixData.MessageNew parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts with all four bits clear, so build() fails until extra is set.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.daltedex.lamech.push.schema.MatrixData.MessageNew prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder for MessageNew; each mutator copies on write and then calls the private instance
     * method.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          com.daltedex.lamech.push.schema.MatrixData.MessageNew, Builder> implements
        com.daltedex.lamech.push.schema.MatrixData.MessageNewOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasNotification() {
        return instance.hasNotification();
      }
      @Override
      public com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification getNotification() {
        return instance.getNotification();
      }
      /**
       * Null throws after copyOnWrite, leaving notification unchanged.
       */
      public Builder setNotification(com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification value) {
        copyOnWrite();
        instance.setNotification(value);
        return this;
        }
      public Builder setNotification(
          com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification.Builder builderForValue) {
        copyOnWrite();
        instance.setNotification(builderForValue);
        return this;
      }
      public Builder mergeNotification(com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification value) {
        copyOnWrite();
        instance.mergeNotification(value);
        return this;
      }
      public Builder clearNotification() {  copyOnWrite();
        instance.clearNotification();
        return this;
      }

      @Override
      public boolean hasExtra() {
        return instance.hasExtra();
      }
      @Override
      public com.daltedex.lamech.push.schema.MatrixData.MessageNew.Extra getExtra() {
        return instance.getExtra();
      }
      /**
       * Stores the nested Extra; without this call, or setExtra from a builder, build() throws.
       */
      public Builder setExtra(com.daltedex.lamech.push.schema.MatrixData.MessageNew.Extra value) {
        copyOnWrite();
        instance.setExtra(value);
        return this;
        }
      public Builder setExtra(
          com.daltedex.lamech.push.schema.MatrixData.MessageNew.Extra.Builder builderForValue) {
        copyOnWrite();
        instance.setExtra(builderForValue);
        return this;
      }
      /**
       * Merges into an existing extra, or stores value as it is when none is set.
       */
      public Builder mergeExtra(com.daltedex.lamech.push.schema.MatrixData.MessageNew.Extra value) {
        copyOnWrite();
        instance.mergeExtra(value);
        return this;
      }
      public Builder clearExtra() {  copyOnWrite();
        instance.clearExtra();
        return this;
      }

      @Override
      public boolean hasDescription() {
        return instance.hasDescription();
      }
      @Override
      public com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description getDescription() {
        return instance.getDescription();
      }
      /**
       * Null throws after copyOnWrite, leaving description unchanged.
       */
      public Builder setDescription(com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description value) {
        copyOnWrite();
        instance.setDescription(value);
        return this;
        }
      public Builder setDescription(
          com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description.Builder builderForValue) {
        copyOnWrite();
        instance.setDescription(builderForValue);
        return this;
      }
      public Builder mergeDescription(com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description value) {
        copyOnWrite();
        instance.mergeDescription(value);
        return this;
      }
      public Builder clearDescription() {  copyOnWrite();
        instance.clearDescription();
        return this;
      }

      @Override
      public boolean hasTitle() {
        return instance.hasTitle();
      }
      @Override
      public String getTitle() {
        return instance.getTitle();
      }
      @Override
      public ByteString
          getTitleBytes() {
        return instance.getTitleBytes();
      }
      /**
       * Sets MessageNew's own title (field 4), not Notification's title.
       */
      public Builder setTitle(
          String value) {
        copyOnWrite();
        instance.setTitle(value);
        return this;
        }
      public Builder clearTitle() {  copyOnWrite();
        instance.clearTitle();
        return this;
      }
      public Builder setTitleBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTitleBytes(value);
        return this;
      }
    }
    /**
     * Dispatch for MessageNew; its initialization rule requires extra and recurses into it.
     */
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.daltedex.lamech.push.schema.MatrixData.MessageNew();
        }
        // Uses the cached verdict first; otherwise it checks extra's presence and then extra's
        // content.
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // notification, description and title are optional: a MessageNew with notification and
          // title but no extra is still incomplete.
          if (!hasExtra()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          // The check reaches down the chain: extra is complete unless feeds is set without news.
          if (!getExtra().isInitialized()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (shouldMemoize) memoizedIsInitialized = 1;
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // The merge visitor merges each pair of set sub-messages, takes the other side's title
        // only when it is set, and ORs in the presence bits.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          com.daltedex.lamech.push.schema.MatrixData.MessageNew other = (com.daltedex.lamech.push.schema.MatrixData.MessageNew) arg1;
          notification_ = visitor.visitMessage(notification_, other.notification_);
          extra_ = visitor.visitMessage(extra_, other.extra_);
          description_ = visitor.visitMessage(description_, other.description_);
          title_ = visitor.visitString(
              hasTitle(), title_,
              other.hasTitle(), other.title_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads tags until 0; the three sub-message tags merge repeated occurrences, and tag 34
        // overwrites the title.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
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
                // Tag 10 is notification; a second occurrence is merged into the first.
                case 10: {
                  com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    subBuilder = notification_.toBuilder();
                  }
                  notification_ = input.readMessage(com.daltedex.lamech.push.schema.MatrixData.MessageNew.Notification.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(notification_);
                    notification_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000001;
                  break;
                }
                // Tag 18 is extra; repeated occurrences merge, so feeds in one and className in
                // another both survive.
                case 18: {
                  com.daltedex.lamech.push.schema.MatrixData.MessageNew.Extra.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = extra_.toBuilder();
                  }
                  extra_ = input.readMessage(com.daltedex.lamech.push.schema.MatrixData.MessageNew.Extra.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(extra_);
                    extra_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
                // Tag 26 is description; merging repeats only combines their unknown fields.
                case 26: {
                  com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    subBuilder = description_.toBuilder();
                  }
                  description_ = input.readMessage(com.daltedex.lamech.push.schema.MatrixData.MessageNew.Description.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(description_);
                    description_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000004;
                  break;
                }
                // Tag 34 is title (field 4), bit 0x8; the last occurrence wins.
                case 34: {
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  title_ = s;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches the partial MessageNew to the wrapped parse error.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // A finished stream parse falls through here and returns DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked creation under the MessageNew class lock.
          if (PARSER == null) {            synchronized (com.daltedex.lamech.push.schema.MatrixData.MessageNew.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                    MessageNew>(DEFAULT_INSTANCE);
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


    /**
     * Frozen empty MessageNew: extra is unset, so it is incomplete.
     */
    private static final MessageNew DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new MessageNew();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.daltedex.lamech.push.schema.MatrixData.MessageNew getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private volatile static Parser<com.daltedex.lamech.push.schema.MatrixData.MessageNew> PARSER;

    /**
     * Returns the lazily created parser, creating it on first use.
     */
    public static Parser<com.daltedex.lamech.push.schema.MatrixData.MessageNew> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
