package app.download.ipc;

import android.support.annotation.NonNull;
import android.text.TextUtils;

public class Version extends Number implements Comparable<Version> {

    private static final char VERSION_SEPARATOR = '.';
    private static final char STAGE_PREFIX = '-';

    private int main;
    private int sub;
    private int increment;
    private Stage stage;
    private int stageVersion;
    private String feature;

    
    private Version() {

        this.main = 1;
        this.sub = 0;
        this.increment = 0;
        this.stage = Stage.RELEASE;
        this.stageVersion = 0;
        this.feature = "";
    }

    
    public static Version parse(String version) {

        final Version ver = new Version();

        if (TextUtils.isEmpty(version)) {

            throw new NumberFormatException(version);
        }

        int separatorIndex = version.indexOf(VERSION_SEPARATOR);

        if (separatorIndex <= 0) {

            throw new NumberFormatException(version);
        }

        final char checkChar = version.charAt(0);

        if (checkChar < '0') {

            throw new NumberFormatException(version);
        }

        ver.main = Integer.parseInt(version.substring(0, separatorIndex));

        String sub = version.substring(separatorIndex + 1);

        int subVersionEnd = 0;

        while (sub.length() > subVersionEnd && Character.isDigit(sub.charAt(subVersionEnd))) {

            subVersionEnd++;
        }

        if (subVersionEnd == 0) {

            throw new NumberFormatException(version);
        }

        ver.sub = Integer.parseInt(sub.substring(0, subVersionEnd));

        sub = sub.substring(subVersionEnd);

        if (sub.length() > 0 && sub.charAt(0) == VERSION_SEPARATOR) {

            int incrementEnd = 1;

            while (sub.length() > incrementEnd && Character.isDigit(sub.charAt(incrementEnd))) {

                incrementEnd++;
            }

            if (incrementEnd >= 2 && incrementEnd <= 10) {

                ver.increment = Integer.parseInt(sub.substring(1, incrementEnd));

                sub = sub.substring(incrementEnd);
            }
        }

        for (Stage stage : Stage.values()) {

            if (Stage.RELEASE.equals(stage)) {
                continue;
            }

            final String stageMark = STAGE_PREFIX + stage.name();

            if (sub.contains(stageMark)) {

                ver.stage = stage;

                int markIndex = sub.indexOf(stageMark);
                int start = markIndex + 1 + stage.name().length();
                int end = start;

                while (sub.length() > end && Character.isDigit(sub.charAt(end))) {

                    end++;
                }

                if (end > start) {

                    ver.stageVersion = Integer.parseInt(sub.substring(start, end));

                } else {

                    ver.stageVersion = 0;
                }

                if (markIndex > 0) {

                    ver.feature = sub.substring(0, markIndex);

                } else {

                    ver.feature = sub.substring(end);
                }

                break;
            }
        }

        if (Stage.RELEASE.equals(ver.stage)) {

            ver.feature = sub;
        }

        return ver;
    }

    @Override
    public int compareTo(@NonNull Version other) {

        if (this.main != other.main) {

            return this.main - other.main;
        }

        if (this.sub != other.sub) {

            return this.sub - other.sub;
        }

        if (this.increment != other.increment) {

            return this.increment - other.increment;
        }

        if (!TextUtils.equals(this.feature, other.feature)) {

            return this.feature.compareTo(other.feature);
        }

        if (!this.stage.equals(other.stage)) {

            return this.stage.ordinal() - other.stage.ordinal();
        }

        if (Stage.RELEASE.equals(this.stage)) {

            return 0;
        }

        return this.stageVersion - other.stageVersion;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj instanceof Version) {

            return compareTo((Version) obj) == 0;
        }

        return false;
    }

    @Override
    public int hashCode() {

        return toString().hashCode();
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        sb.append( main);

        sb.append(VERSION_SEPARATOR);

        sb.append( sub);

        if (increment != 0) {

            sb.append(VERSION_SEPARATOR);

            sb.append( increment);
        }

        sb.append( feature);

        if (!Stage.RELEASE.equals(stage)) {

            sb.append(STAGE_PREFIX);

            sb.append(stage.name());

            if (stageVersion != 0) {

                sb.append( stageVersion);
            }
        }

        return sb.toString();
    }

    @Override
    public int intValue() {

        return main;
    }

    @Override
    public long longValue() {

        return main;
    }

    @Override
    public float floatValue() {

        return Float.parseFloat(main + StringCrypto.decryptString("Sw==") + sub);
    }

    @Override
    public double doubleValue() {

        return Double.parseDouble(main + StringCrypto.decryptString("Sw==") + sub);
    }
}
