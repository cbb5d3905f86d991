/*
 * Assembles a SQLite CREATE TABLE statement from columns built through TableColumn.Builder.
 * Primary keys are collected from the columns and from explicit calls. With one key, the key is
 * written inline on its column; with several, a table-level constraint is written. An optional
 * annex statement is appended after the closing parenthesis.
 */
package com.lanvovo.nucleus.android.persistence.db.util;

import java.util.ArrayList;
import java.util.List;

public class TableBuilder {
    public final String name;
    /**
     * Kept in insertion order, which is the column order in the generated SQL.
     */
    public final List<TableColumn> columns = new ArrayList<TableColumn>();
    /**
     * Duplicate-free, and may hold names that match no column, because addPrimaryKey accepts any
     * string.
     */
    public final List<String> primaryKeys = new ArrayList<String>();

    /**
     * Has no setter, so callers assign it directly; when it is non-null, buildCreateTableStatement
     * appends it on a new line.
     */
    public String annexStatement;

    public TableBuilder(String name) {
        this.name = name;
    }

    public String getAnnexStatement() {
        return annexStatement;
    }

    public String getName() {
        return name;
    }

    /**
     * Ignores a name that is already present, so marking a column as a key and also adding it by
     * name still yields one key.
     */
    public TableBuilder addPrimaryKey(String columnName) {
        if (!primaryKeys.contains(columnName)) {
            primaryKeys.add(columnName);
        }
        return this;
    }

    public List<String> getPrimaryKeys() {
        return primaryKeys;
    }

    /**
     * Registers a key column in primaryKeys here, so buildCreateTableStatement can choose between
     * inline and composite key syntax.
     */
    public TableBuilder addColumn(TableColumn column) {
        columns.add(column);
        if (column.isPrimaryKey()) {
            addPrimaryKey(column.getName());
        }
        return this;
    }

    /**
     * Example: id Long with key and autoincrement, then name String not null, gives "CREATE TABLE
     * t ( id INTEGER PRIMARY KEY AUTOINCREMENT ,name TEXT NOT NULL );".
     */
    public String buildCreateTableStatement() {
        StringBuffer sb = new StringBuffer("CREATE TABLE " + getName());
        sb.append(" "); // start colum list
        sb.append("( ");
        final List<String> pKeys = getPrimaryKeys();
        String singleKeyName = null;
        // Only a single key is written inline; with zero or several keys, singleKeyName stays null
        // and no column matches it.
        if (pKeys != null && pKeys.size() == 1)
            singleKeyName = pKeys.iterator().next();

        for (final TableColumn column : columns) {
            final String columnName = column.getName();
            sb.append(columnName); // add column name
            sb.append(" ");
            // Column type
            if (String.class.equals(column.getType())) {
                sb.append("TEXT");
            } else if (Long.class.equals(column.getType()) || Integer.class.equals(column.getType())
                    || Short.class.equals(column.getType()) || Byte.class.equals(column.getType())
                    || Boolean.class.equals(column.getType())) {
                sb.append("INTEGER");
            } else if (Double.class.equals(column.getType()) || Float.class.equals(column.getType())) {
                sb.append("REAL");
            } else if (byte[].class.equals(column.getType())) {
                sb.append("BLOB");
            } else {
                throw new RuntimeException("Unsupported type: " + column.getType());
            }

            sb.append(" "); // Add space before additional clausses
            if (column.getDefaultValue() != null) {
                sb.append("DEFAULT");
                sb.append(" ");
                // Appended as its toString form without quoting, so text defaults must already be
                // SQL literals.
                sb.append(column.getDefaultValue());
                sb.append(" ");
            }
            if (column.isNotNull()) {
                sb.append("NOT NULL");
                sb.append(" ");
            }
            if (columnName.equals(singleKeyName)) {
                sb.append("PRIMARY KEY");
                sb.append(" ");
            }
            if (column.isAutoIncrement()) {
                sb.append("AUTOINCREMENT");
                sb.append(" ");
            }
            // End of column
            sb.append(",");
        }
        // Example with keys a and b: " PRIMARY KEY (a,b," loses its last comma and becomes "
        // PRIMARY KEY (a,b)", then ");" closes the column list.
        if (pKeys != null && pKeys.size() > 1) {
            // Add Primary Keys
            sb.append(" ");
            sb.append("PRIMARY KEY");
            sb.append(" (");
            for (final String pk : pKeys) {
                sb.append(pk);
                sb.append(",");
            }
            // Remove the trailing comma
            sb.delete(sb.length() - 1, sb.length());
            sb.append(")");
        } else {
            // Remove the trailing comma
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append(");");
        if (getAnnexStatement() != null) {
            sb.append('\n');
            sb.append(getAnnexStatement());
        }

        return sb.toString();
    }

    public static class TableColumn {
        public final String name;
        public final Class type;
        public boolean primaryKey;
        public Object defaultValue;

        public boolean notNull;
        public boolean autoIncrement;

        /**
         * Private, so columns can only be created through Builder.
         */
        private TableColumn(final String colName, final Class colType) {
            super();
            this.name = colName;
            this.type = colType;
        }

        public boolean isPrimaryKey() {
            return primaryKey;
        }

        public final void setPrimaryKey(boolean primaryKey) {
            this.primaryKey = primaryKey;
        }

        public boolean isNotNull() {
            return notNull;
        }

        public final void setNotNull(boolean notNull) {
            this.notNull = notNull;
        }

        public void setDefaultValue(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        public void setAutoIncrement(boolean autoIncrement) {
            this.autoIncrement = autoIncrement;
        }

        public Object getDefaultValue() {
            return defaultValue;
        }

        public boolean isAutoIncrement() {
            return autoIncrement;
        }

        public String getName() {
            return name;
        }

        public Class getType() {
            return type;
        }

        /**
         * Builder for table column
         */
        public static class Builder {
            public final String name;
            public final  Class type;
            public boolean primaryKey;
            public boolean notNull;
            public boolean autoIncrement;
            public Object defaultValue;

            public Builder(final String colName, final Class colType) {
                this.name = colName;
                this.type = colType;
                notNull = false;
            }

            public Builder setAutoIncrement(boolean autoIncrement) {
                this.autoIncrement = autoIncrement;
                return this;
            }

            public Builder setPrimaryKey(boolean primaryKey) {
                this.primaryKey = primaryKey;
                return this;
            }

            public Builder setNotNull(boolean notNull) {
                this.notNull = notNull;
                return this;
            }

            public Builder setDefaultValue(Object defaultValue) {
                this.defaultValue = defaultValue;
                return this;
            }

            /**
             * Copies every flag from the builder onto a new column; reusing the builder afterwards
             * does not change columns already built.
             */
            public TableColumn build() {
                TableColumn column = new TableColumn(name, type);
                column.setDefaultValue(defaultValue);
                column.setNotNull(notNull);
                column.setPrimaryKey(primaryKey);
                column.setAutoIncrement(autoIncrement);
                return column;
            }
        }
    }
}
