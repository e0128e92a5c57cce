/*
 * Maps the Suoshui entity to the SUOSHUI table for greenDAO: it creates and drops the table and
 * copies entity fields to and from SQL statements and cursors. Each column has one fixed ordinal.
 * That ordinal is the Property index, the cursor offset relative to the start of the row and, plus
 * one, the statement bind index, so Date is property 14, cursor offset+14 and bind slot 15.
 * greenDAO calls bindValues for inserts and updates, readEntity and readKey for queries, and
 * updateKeyAfterInsert after an insert.
 */
package net.taltaria.lottery.modules.suoshui.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import net.taltaria.lottery.modules.suoshui.model.Suoshui;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SuoshuiDao extends AbstractDao<Suoshui, Long> {

    /**
     * Table name shared by createTable, dropTable and the base class's generated SQL.
     */
    public static final String TABLENAME = "SUOSHUI";

    /**
     * Properties of entity Suoshui.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key and maps to the "_id" column, not "ID", so queries must use
         * this Property rather than a guessed column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Property ordinals must match the column order in createTable and the offsets in
         * readEntity; renumbering one without the others shifts every later column.
         */
        public final static Property Rongcuo1 = new Property(1, int.class, "rongcuo1", false, "RONGCUO1");
        public final static Property Rongcuo2 = new Property(2, int.class, "rongcuo2", false, "RONGCUO2");
        public final static Property LotId = new Property(3, String.class, "lotId", false, "LOT_ID");
        public final static Property LotName = new Property(4, String.class, "lotName", false, "LOT_NAME");
        public final static Property JsonnumberList1 = new Property(5, String.class, "jsonnumberList1", false, "JSONNUMBER_LIST1");
        public final static Property JsonnumberList2 = new Property(6, String.class, "jsonnumberList2", false, "JSONNUMBER_LIST2");
        public final static Property JsonnumberList3 = new Property(7, String.class, "jsonnumberList3", false, "JSONNUMBER_LIST3");
        public final static Property JsonnumberList4 = new Property(8, String.class, "jsonnumberList4", false, "JSONNUMBER_LIST4");
        public final static Property JsonnumberList14 = new Property(9, String.class, "jsonnumberList14", false, "JSONNUMBER_LIST14");
        public final static Property JsonnumberList15 = new Property(10, String.class, "jsonnumberList15", false, "JSONNUMBER_LIST15");
        /**
         * Each JSON list and the jsonzb list are stored as plain TEXT; this class only moves the
         * strings and never parses them.
         */
        public final static Property JsonzbList = new Property(11, String.class, "jsonzbList", false, "JSONZB_LIST");
        public final static Property Title = new Property(12, String.class, "title", false, "TITLE");
        public final static Property SubTitle = new Property(13, String.class, "subTitle", false, "SUB_TITLE");
        public final static Property Date = new Property(14, String.class, "date", false, "DATE");
    }


    /**
     * Used when no session is attached.
     */
    public SuoshuiDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used by the session, which passes itself so the base class can reach it.
     */
    public SuoshuiDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes table creation a no-op when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SUOSHUI\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RONGCUO1\" INTEGER NOT NULL ," + // 1: rongcuo1
                "\"RONGCUO2\" INTEGER NOT NULL ," + // 2: rongcuo2
                "\"LOT_ID\" TEXT," + // 3: lotId
                "\"LOT_NAME\" TEXT," + // 4: lotName
                "\"JSONNUMBER_LIST1\" TEXT," + // 5: jsonnumberList1
                "\"JSONNUMBER_LIST2\" TEXT," + // 6: jsonnumberList2
                "\"JSONNUMBER_LIST3\" TEXT," + // 7: jsonnumberList3
                "\"JSONNUMBER_LIST4\" TEXT," + // 8: jsonnumberList4
                "\"JSONNUMBER_LIST14\" TEXT," + // 9: jsonnumberList14
                "\"JSONNUMBER_LIST15\" TEXT," + // 10: jsonnumberList15
                "\"JSONZB_LIST\" TEXT," + // 11: jsonzbList
                "\"TITLE\" TEXT," + // 12: title
                "\"SUB_TITLE\" TEXT," + // 13: subTitle
                "\"DATE\" TEXT);"); // 14: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUOSHUI\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Suoshui entity) {
        // Bindings are cleared first because statements can be reused. A null field is then left
        // unbound and stored as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound so SQLite assigns one on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indices are 1-based, so each one is the property ordinal plus one.
        stmt.bindLong(2, entity.getRongcuo1());
        stmt.bindLong(3, entity.getRongcuo2());
 
        // Every nullable text field follows the same pattern: bind only when non-null, otherwise
        // the cleared slot stays NULL.
        String lotId = entity.getLotId();
        if (lotId != null) {
            stmt.bindString(4, lotId);
        }
 
        String lotName = entity.getLotName();
        if (lotName != null) {
            stmt.bindString(5, lotName);
        }
 
        String jsonnumberList1 = entity.getJsonnumberList1();
        if (jsonnumberList1 != null) {
            stmt.bindString(6, jsonnumberList1);
        }
 
        String jsonnumberList2 = entity.getJsonnumberList2();
        if (jsonnumberList2 != null) {
            stmt.bindString(7, jsonnumberList2);
        }
 
        String jsonnumberList3 = entity.getJsonnumberList3();
        if (jsonnumberList3 != null) {
            stmt.bindString(8, jsonnumberList3);
        }
 
        String jsonnumberList4 = entity.getJsonnumberList4();
        if (jsonnumberList4 != null) {
            stmt.bindString(9, jsonnumberList4);
        }
 
        String jsonnumberList14 = entity.getJsonnumberList14();
        if (jsonnumberList14 != null) {
            stmt.bindString(10, jsonnumberList14);
        }
 
        String jsonnumberList15 = entity.getJsonnumberList15();
        if (jsonnumberList15 != null) {
            stmt.bindString(11, jsonnumberList15);
        }
 
        String jsonzbList = entity.getJsonzbList();
        if (jsonzbList != null) {
            stmt.bindString(12, jsonzbList);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(13, title);
        }
 
        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(14, subTitle);
        }
 
        // Slot 15 is the last column; it must stay aligned with DATE at ordinal 14.
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(15, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Suoshui entity) {
        // Same binding as the overload above, but for Android's SQLiteStatement; the two overloads
        // must be changed together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive ints are bound unconditionally, so a default 0 is stored rather than NULL.
        stmt.bindLong(2, entity.getRongcuo1());
        stmt.bindLong(3, entity.getRongcuo2());
 
        String lotId = entity.getLotId();
        if (lotId != null) {
            stmt.bindString(4, lotId);
        }
 
        String lotName = entity.getLotName();
        if (lotName != null) {
            stmt.bindString(5, lotName);
        }
 
        String jsonnumberList1 = entity.getJsonnumberList1();
        if (jsonnumberList1 != null) {
            stmt.bindString(6, jsonnumberList1);
        }
 
        String jsonnumberList2 = entity.getJsonnumberList2();
        if (jsonnumberList2 != null) {
            stmt.bindString(7, jsonnumberList2);
        }
 
        String jsonnumberList3 = entity.getJsonnumberList3();
        if (jsonnumberList3 != null) {
            stmt.bindString(8, jsonnumberList3);
        }
 
        String jsonnumberList4 = entity.getJsonnumberList4();
        if (jsonnumberList4 != null) {
            stmt.bindString(9, jsonnumberList4);
        }
 
        String jsonnumberList14 = entity.getJsonnumberList14();
        if (jsonnumberList14 != null) {
            stmt.bindString(10, jsonnumberList14);
        }
 
        String jsonnumberList15 = entity.getJsonnumberList15();
        if (jsonnumberList15 != null) {
            stmt.bindString(11, jsonnumberList15);
        }
 
        String jsonzbList = entity.getJsonzbList();
        if (jsonzbList != null) {
            stmt.bindString(12, jsonzbList);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(13, title);
        }
 
        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(14, subTitle);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(15, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first column of this entity's block, which starts at offset. A
        // NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Suoshui readEntity(Cursor cursor, int offset) {
        // Builds a new entity in constructor argument order. The offset lets the entity's columns
        // start partway through a wider cursor row, for example in a join.
        Suoshui entity = new Suoshui( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // rongcuo1
            cursor.getInt(offset + 2), // rongcuo2
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lotId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lotName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // jsonnumberList1
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // jsonnumberList2
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // jsonnumberList3
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // jsonnumberList4
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // jsonnumberList14
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // jsonnumberList15
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // jsonzbList
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // title
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // subTitle
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // date
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Suoshui entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, using the same offsets as
        // the constructor path, so a reused object holds no stale values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRongcuo1(cursor.getInt(offset + 1));
        entity.setRongcuo2(cursor.getInt(offset + 2));
        entity.setLotId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLotName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setJsonnumberList1(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setJsonnumberList2(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setJsonnumberList3(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setJsonnumberList4(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setJsonnumberList14(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setJsonnumberList15(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setJsonzbList(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTitle(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSubTitle(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDate(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Suoshui entity, long rowId) {
        // Copies the row id SQLite assigned into the entity so later updates and deletes can find
        // the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Suoshui entity) {
        // A null entity yields a null key instead of a call on null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Suoshui entity) {
        // True once the entity has an id, whether assigned by the caller or copied back after
        // insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to refresh and update existing Suoshui objects in
        // place.
        return true;
    }
    
}
