/*
 * Assembles an SQLite CREATE TABLE statement from column descriptions. Columns are built with
 * TableColumn.Builder and added with addColumn, which also records primary-key names without
 * duplicates. buildCreateTableStatement maps each column's Java class to an SQLite type and
 * appends its constraints. A single primary key is written inline on its column, several become a
 * trailing table constraint, and an optional annex statement follows on a new line.
 */
package com.lanvovo.android.persistence.db.util;

import java.util.ArrayList;
import java.util.List;

public class TableBuilder {

	/**
	 * DTO of a single table column
	 */
	public static class TableColumn{
		/**
		 * Collects column settings and copies them into a new TableColumn in build(). Every flag
		 * starts false and defaultValue starts null.
		 */
		public static class Builder{
			public final String name;
			public final Class type;
			public boolean primaryKey;
			public boolean notNull;
			public Object defaultValue;
			public boolean autoIncrement;

			public Builder(String columnName, Class columnType){
				name = columnName;
				type = columnType;
				notNull = false;
			}

			public Builder setAutoIncrement(boolean value){
				this.autoIncrement = value;
				return this;
			}

			public Builder setPrimaryKey(boolean value){
				this.primaryKey = value;
				return this;
			}

			public Builder setNotNull(boolean value){
				this.notNull = value;
				return this;
			}

			public Builder setDefaultValue(Object value){
				this.defaultValue = value;
				return this;
			}

			/**
			 * Copies the settings at this moment, so later changes to the builder do not affect
			 * columns it has already built.
			 */
			public TableColumn build(){
				TableColumn column = new TableColumn(name, type);
				column.setDefaultValue(defaultValue);
				column.setNotNull(notNull);
				column.setPrimaryKey(primaryKey);
				column.setAutoIncrement(autoIncrement);
				return column;
			}
		}

		public final String name;
		public final Class type;
		public boolean primaryKey;
		public boolean notNull;
		public Object defaultValue;
		public boolean autoIncrement;

		public TableColumn(String name, Class type){
			this.name = name;
			this.type = type;
		}

		public boolean isPrimaryKey() {
			return primaryKey;
		}

		public boolean isNotNull() {
			return notNull;
		}

		public final void setPrimaryKey(boolean primaryKey) {
			this.primaryKey = primaryKey;
		}

		public final void setNotNull(boolean value) {
			this.notNull = value;
		}

		public void setDefaultValue(Object value) {
			this.defaultValue = value;
		}

		public void setAutoIncrement(boolean value){
			this.autoIncrement = value;
		}

		public Object getDefaultValue(){
			return this.defaultValue;
		}

		public boolean isAutoIncrement(){
			return this.autoIncrement;
		}

		public String getName(){
			return this.name;
		}

		public Class getType(){
			return this.type;
		}
	}

	public final String name;
	/**
	 * Insertion order here is the column order in the generated statement.
	 */
	public final List<TableColumn> columns = new ArrayList<>();
	/**
	 * Insertion order here is the key order in a composite PRIMARY KEY clause.
	 */
	public final List<String> primaryKeys = new ArrayList<>();
	/**
	 * Null means no extra statement is appended; otherwise it is added after the CREATE TABLE on
	 * its own line.
	 */
	public String annexStatement;

	public TableBuilder(String tableName){
		name = tableName;
	}

	public String getName(){
		return name;
	}

	/**
	 * A name that is already listed is ignored. A column flagged as primary key and also added by
	 * name therefore appears only once. Names do not have to match an added column.
	 */
	public TableBuilder addPrimaryKey(String columnName){
		if(!primaryKeys.contains(columnName)){
			primaryKeys.add(columnName);
		}
		return this;
	}

	public List<String> getPrimaryKeys(){
		return primaryKeys;
	}

	/**
	 * The primary-key flag is read only at this point. Setting it on the column after adding
	 * leaves primaryKeys unchanged.
	 */
	public TableBuilder addColumn(TableColumn column){
		columns.add(column);
		if(column.isPrimaryKey()){
			addPrimaryKey(column.getName());
		}
		return this;
	}

	public String buildCreateTableStatement(){
		StringBuffer sb = new StringBuffer("CREATE TABLE " + getName());
		sb.append(" ( ");
		// singlePK is set only when exactly one key is listed. With zero keys no PRIMARY KEY is
		// written at all.
		String singlePK = null;
		List<String> primaryKeyColumns = getPrimaryKeys();
		if(primaryKeyColumns != null && primaryKeyColumns.size() == 1){
			singlePK = primaryKeyColumns.iterator().next();
		}

		for(TableColumn column: columns){
			final String columnName = column.getName();
			sb.append(columnName);
			sb.append(" ");
			String rType;
			// String maps to TEXT; Long, Integer, Short, Byte and Boolean map to INTEGER; Double
			// and Float map to REAL; byte[] maps to BLOB. Any other class throws, including
			// primitive classes such as long.class, which are not equal to their wrapper classes.
			if(String.class.equals(column.getType())){
				rType = "TEXT";
			}
			else if(Long.class.equals(column.getType()) || Integer.class.equals(column.getType()) || Short.class.equals(column.getType()) || Byte.class.equals(column.getType()) || Boolean.class.equals(column.getType())) {
				rType = "INTEGER";
			}
			else if(Double.class.equals(column.getType()) || Float.class.equals(column.getType())){
				rType = "REAL";
			} else if (byte[].class.equals(column.getType())) {
				rType = "BLOB";
			} else {
				throw new RuntimeException("Unsupported type: " + column.getType());
			}

			sb.append(rType);
			sb.append(" ");
			// The value is written through string concatenation without quoting. A text default
			// therefore needs its quotes inside the value, for example "'n/a'".
			if(column.getDefaultValue() != null){
				sb.append("DEFAULT");
				sb.append(" ");
				sb.append(column.getDefaultValue());
				sb.append(" ");
			}
		
			if(column.isNotNull()){
				sb.append("NOT NULL");
				sb.append(" ");
			}

			if(columnName.equals(singlePK)){
				sb.append("PRIMARY KEY");
				sb.append(" ");
			}

			// When both apply, AUTOINCREMENT comes after PRIMARY KEY, which is the order SQLite's
			// column syntax uses.
			if (column.isAutoIncrement()) {
				sb.append("AUTOINCREMENT");
				sb.append(" ");
			}
		
			// Every column ends with a comma, and one of the two branches below removes or reuses
			// it.
			sb.append(",");
		}

		// The last column's comma separates the columns from the table constraint, and the key
		// list's trailing comma is deleted. For example, NOT NULL columns a Long and b String with
		// keys a and b give "CREATE TABLE t ( a INTEGER NOT NULL ,b TEXT NOT NULL , PRIMARY KEY
		// (a,b));".
		if(primaryKeyColumns != null && primaryKeyColumns.size() > 1){
			sb.append(" PRIMARY KEY (");
			for(String key : primaryKeyColumns){
				sb.append(key);
				sb.append(",");
			}
			sb.delete(sb.length() - 1, sb.length());
			sb.append(")");
		} else {
			// Drops the last column's comma. For example, a single Long column id that is a
			// primary key with autoIncrement gives "CREATE TABLE t ( id INTEGER PRIMARY KEY
			// AUTOINCREMENT );".
			sb.delete(sb.length() - 1, sb.length());
		}
		sb.append(");");

		//optional
		if(getAnnexStatement() != null){
			// The annex statement follows the closing ");", so the returned string can hold two
			// SQL statements.
			sb.append("\n");
			sb.append(getAnnexStatement());
		}
		return sb.toString();
	}

	public String getAnnexStatement(){
		return annexStatement;
	}

}
