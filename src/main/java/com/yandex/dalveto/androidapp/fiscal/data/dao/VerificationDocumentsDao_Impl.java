/*
 * Stores VerificationDocuments records in the verification_documents table of a Room database and
 * reads them back by uid, flattening the nested objects into prefixed columns. One insertion
 * adapter, built in the constructor, binds each record's 38 values by fixed 1-based position.
 * insert runs that adapter inside a transaction, and selectById maps a single cursor row back into
 * the object graph. Two FiasAddress values (registration and residence) and one Passport are
 * stored as groups of nullable columns, and a group whose columns are all NULL is read back as a
 * null object. The binding order in bind() and the constructor calls in selectById must describe
 * the same columns, so a column added on one side has to be added on the other.
 */
package com.yandex.dalveto.androidapp.fiscal.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiasAddress;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiasAddressField;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.Passport;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationDocuments;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Silences unchecked warnings, such as those from the raw EntityInsertionAdapter field type below,
 * together with deprecation warnings.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VerificationDocumentsDao_Impl implements VerificationDocumentsDao {
  // Database handle shared by both methods. It owns the connections and transactions, so this
  // class keeps no connection of its own.
  private final RoomDatabase __db;

  // Built once per DAO instance and reused by every insert call, so the prepared INSERT statement
  // is shared across calls instead of being prepared for each record.
  private final EntityInsertionAdapter __insertionAdapterOfVerificationDocuments;

  public VerificationDocumentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies two things: the SQL text through createQuery, and the
    // per-object parameter binding through bind. Room calls bind for each object passed to the
    // adapter's insert.
    this.__insertionAdapterOfVerificationDocuments = new EntityInsertionAdapter<VerificationDocuments>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a row that violates a table constraint makes the statement fail with an
        // exception and leaves existing rows untouched instead of replacing them. The column list
        // fixes the parameter indexes used in bind: uid 1, live_where_registered 2, inn 3, snills
        // 4, registration 5 to 19, residence 20 to 34, passport 35 to 38.
        return "INSERT OR ABORT INTO `verification_documents`(`uid`,`live_where_registered`,`inn_number`,`snills_number`,`registration_post_code`,`registration_house`,`registration_building`,`registration_construction`,`registration_flat`,`registration_region_formal_name`,`registration_region_short_name`,`registration_district_formal_name`,`registration_district_short_name`,`registration_city_formal_name`,`registration_city_short_name`,`registration_settlement_formal_name`,`registration_settlement_short_name`,`registration_street_formal_name`,`registration_street_short_name`,`residence_post_code`,`residence_house`,`residence_building`,`residence_construction`,`residence_flat`,`residence_region_formal_name`,`residence_region_short_name`,`residence_district_formal_name`,`residence_district_short_name`,`residence_city_formal_name`,`residence_city_short_name`,`residence_settlement_formal_name`,`residence_settlement_short_name`,`residence_street_formal_name`,`residence_street_short_name`,`passport_series`,`passport_number`,`passport_issued_by`,`passport_department_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one VerificationDocuments into all 38 parameters. Every index is written on every
      // path, either with a value or with NULL. Because the statement is reused and SQLite keeps a
      // binding until it is overwritten, this stops a parameter from carrying a value over from
      // the previous insert.
      @Override
      public void bind(SupportSQLiteStatement stmt, VerificationDocuments value) {
        // uid goes into index 1 through bindLong, so it is stored as an integer on every insert.
        stmt.bindLong(1, value.getUid());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        // selectById turns it back into a boolean with a non-zero test.
        _tmp = value.getLiveWhereRegistered() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Each nullable text column follows this pattern. A null getter result is written with
        // bindNull, and bindString only ever receives a non-null value.
        if (value.getInnNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInnNumber());
        }
        if (value.getSnillsNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSnillsNumber());
        }
        // The registration address fills indexes 5 to 19. Its five scalar parts go to 5 to 9. Then
        // five FiasAddressField pairs of (formal name, short name) follow: region 10-11, district
        // 12-13, city 14-15, settlement 16-17 and street 18-19.
        final FiasAddress _tmpRegistration = value.getRegistration();
        if (_tmpRegistration != null) {
          if (_tmpRegistration.getPostCode() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpRegistration.getPostCode());
          }
          if (_tmpRegistration.getHouse() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpRegistration.getHouse());
          }
          if (_tmpRegistration.getBuilding() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpRegistration.getBuilding());
          }
          if (_tmpRegistration.getConstruction() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpRegistration.getConstruction());
          }
          if (_tmpRegistration.getFlat() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpRegistration.getFlat());
          }
          // A missing region binds both of its columns to NULL. selectById later reads that back
          // as a null region, not as a FiasAddressField with two null names.
          final FiasAddressField _tmpRegion = _tmpRegistration.getRegion();
          if (_tmpRegion != null) {
            if (_tmpRegion.getFormalName() == null) {
              stmt.bindNull(10);
            } else {
              stmt.bindString(10, _tmpRegion.getFormalName());
            }
            if (_tmpRegion.getShortName() == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, _tmpRegion.getShortName());
            }
          } else {
            stmt.bindNull(10);
            stmt.bindNull(11);
          }
          // District, city, settlement and street below repeat the region pattern. Each takes the
          // next two indexes, and each writes a NULL pair when the field object itself is null.
          final FiasAddressField _tmpDistrict = _tmpRegistration.getDistrict();
          if (_tmpDistrict != null) {
            if (_tmpDistrict.getFormalName() == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, _tmpDistrict.getFormalName());
            }
            if (_tmpDistrict.getShortName() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _tmpDistrict.getShortName());
            }
          } else {
            stmt.bindNull(12);
            stmt.bindNull(13);
          }
          final FiasAddressField _tmpCity = _tmpRegistration.getCity();
          if (_tmpCity != null) {
            if (_tmpCity.getFormalName() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpCity.getFormalName());
            }
            if (_tmpCity.getShortName() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpCity.getShortName());
            }
          } else {
            stmt.bindNull(14);
            stmt.bindNull(15);
          }
          final FiasAddressField _tmpSettlement = _tmpRegistration.getSettlement();
          if (_tmpSettlement != null) {
            if (_tmpSettlement.getFormalName() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmpSettlement.getFormalName());
            }
            if (_tmpSettlement.getShortName() == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _tmpSettlement.getShortName());
            }
          } else {
            stmt.bindNull(16);
            stmt.bindNull(17);
          }
          final FiasAddressField _tmpStreet = _tmpRegistration.getStreet();
          if (_tmpStreet != null) {
            if (_tmpStreet.getFormalName() == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmpStreet.getFormalName());
            }
            if (_tmpStreet.getShortName() == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, _tmpStreet.getShortName());
            }
          } else {
            stmt.bindNull(18);
            stmt.bindNull(19);
          }
        } else {
          // A null registration writes NULL into all 15 of its columns, 5 to 19. When the row is
          // read, this all-NULL group is what makes selectById return a null registration.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        // The residence address repeats the registration layout shifted by 15. Its scalar parts go
        // to 20 to 24, then region 25-26, district 27-28, city 29-30, settlement 31-32 and street
        // 33-34.
        final FiasAddress _tmpResidence = value.getResidence();
        if (_tmpResidence != null) {
          if (_tmpResidence.getPostCode() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpResidence.getPostCode());
          }
          if (_tmpResidence.getHouse() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpResidence.getHouse());
          }
          if (_tmpResidence.getBuilding() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpResidence.getBuilding());
          }
          if (_tmpResidence.getConstruction() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpResidence.getConstruction());
          }
          if (_tmpResidence.getFlat() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpResidence.getFlat());
          }
          // Same per-field rule as for registration: a null residence region yields NULL at 25 and
          // 26, and the other four name fields follow the same way.
          final FiasAddressField _tmpRegion_1 = _tmpResidence.getRegion();
          if (_tmpRegion_1 != null) {
            if (_tmpRegion_1.getFormalName() == null) {
              stmt.bindNull(25);
            } else {
              stmt.bindString(25, _tmpRegion_1.getFormalName());
            }
            if (_tmpRegion_1.getShortName() == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, _tmpRegion_1.getShortName());
            }
          } else {
            stmt.bindNull(25);
            stmt.bindNull(26);
          }
          final FiasAddressField _tmpDistrict_1 = _tmpResidence.getDistrict();
          if (_tmpDistrict_1 != null) {
            if (_tmpDistrict_1.getFormalName() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpDistrict_1.getFormalName());
            }
            if (_tmpDistrict_1.getShortName() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpDistrict_1.getShortName());
            }
          } else {
            stmt.bindNull(27);
            stmt.bindNull(28);
          }
          final FiasAddressField _tmpCity_1 = _tmpResidence.getCity();
          if (_tmpCity_1 != null) {
            if (_tmpCity_1.getFormalName() == null) {
              stmt.bindNull(29);
            } else {
              stmt.bindString(29, _tmpCity_1.getFormalName());
            }
            if (_tmpCity_1.getShortName() == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindString(30, _tmpCity_1.getShortName());
            }
          } else {
            stmt.bindNull(29);
            stmt.bindNull(30);
          }
          final FiasAddressField _tmpSettlement_1 = _tmpResidence.getSettlement();
          if (_tmpSettlement_1 != null) {
            if (_tmpSettlement_1.getFormalName() == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmpSettlement_1.getFormalName());
            }
            if (_tmpSettlement_1.getShortName() == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindString(32, _tmpSettlement_1.getShortName());
            }
          } else {
            stmt.bindNull(31);
            stmt.bindNull(32);
          }
          final FiasAddressField _tmpStreet_1 = _tmpResidence.getStreet();
          if (_tmpStreet_1 != null) {
            if (_tmpStreet_1.getFormalName() == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindString(33, _tmpStreet_1.getFormalName());
            }
            if (_tmpStreet_1.getShortName() == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindString(34, _tmpStreet_1.getShortName());
            }
          } else {
            stmt.bindNull(33);
            stmt.bindNull(34);
          }
        } else {
          // A null residence writes NULL into all 15 columns from 20 to 34, which reads back as a
          // null residence.
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
        }
        // The passport takes the last four indexes: series 35, number 36, issued-by 37 and
        // department code 38.
        final Passport _tmpPassport = value.getPassport();
        if (_tmpPassport != null) {
          if (_tmpPassport.getSeries() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpPassport.getSeries());
          }
          if (_tmpPassport.getNumber() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpPassport.getNumber());
          }
          if (_tmpPassport.getIssuedBy() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpPassport.getIssuedBy());
          }
          if (_tmpPassport.getDepartmentCode() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpPassport.getDepartmentCode());
          }
        } else {
          // A null passport stores four NULLs. A Passport whose four getters all return null is
          // stored the same way, so it also reads back as null.
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
        }
      }
    };
  }

  // Writes one record in its own transaction. setTransactionSuccessful is reached only if the
  // adapter's insert returns normally. An ABORT conflict or any other exception skips it, and
  // endTransaction in finally then rolls the write back before the exception reaches the caller.
  @Override
  public void insert(final VerificationDocuments documents) {
    // Room's check that throws when this blocking call is made from a thread inside a transaction
    // that was opened from a suspending (coroutine) context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the record through bind() above, executes the INSERT, and hands the shared statement
      // back to the adapter.
      __insertionAdapterOfVerificationDocuments.insert(documents);
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is always closed. It commits only if the step above
      // marked it successful.
      __db.endTransaction();
    }
  }

  // Returns the row with the given uid, or null when no row matches. The read is not wrapped in a
  // transaction.
  @Override
  public VerificationDocuments selectById(final long uid) {
    // The uid is passed as a bound parameter, not concatenated into the SQL text.
    final String _sql = "select * from `verification_documents` where `uid` = ?";
    // acquire takes a pooled query object sized for one argument. It is handed back with release
    // in the finally block, after which it must not be used.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Argument indexes are 1-based, so 1 refers to the single ? in the query.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first. It stays open until it is closed in
    // finally, so every column lookup and read has to happen inside this try.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name because the query uses select *.
      // getColumnIndexOrThrow throws if a name is absent, so a table missing any of the 38 columns
      // fails here even when no row matches the uid.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfLiveWhereRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "live_where_registered");
      final int _cursorIndexOfInnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "inn_number");
      final int _cursorIndexOfSnillsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "snills_number");
      // The unsuffixed address indexes belong to the registration columns, and the _1-suffixed
      // ones further down belong to residence.
      final int _cursorIndexOfPostCode = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_post_code");
      final int _cursorIndexOfHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_house");
      final int _cursorIndexOfBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_building");
      final int _cursorIndexOfConstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_construction");
      final int _cursorIndexOfFlat = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_flat");
      final int _cursorIndexOfRegionFormalName = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_region_formal_name");
      final int _cursorIndexOfRegionShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_region_short_name");
      final int _cursorIndexOfDistrictFormalName = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_district_formal_name");
      final int _cursorIndexOfDistrictShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_district_short_name");
      final int _cursorIndexOfCityFormalName = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_city_formal_name");
      final int _cursorIndexOfCityShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_city_short_name");
      final int _cursorIndexOfSettlementFormalName = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_settlement_formal_name");
      final int _cursorIndexOfSettlementShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_settlement_short_name");
      final int _cursorIndexOfStreetFormalName = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_street_formal_name");
      final int _cursorIndexOfStreetShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_street_short_name");
      final int _cursorIndexOfPostCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "residence_post_code");
      final int _cursorIndexOfHouse_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "residence_house");
      final int _cursorIndexOfBuilding_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "residence_building");
      final int _cursorIndexOfConstruction_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "residence_construction");
      final int _cursorIndexOfFlat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "residence_flat");
      final int _cursorIndexOfRegionFormalName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "residence_region_formal_name");
      final int _cursorIndexOfRegionShortName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "residence_region_short_name");
      final int _cursorIndexOfDistrictFormalName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "residence_district_formal_name");
      final int _cursorIndexOfDistrictShortName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "residence_district_short_name");
      final int _cursorIndexOfCityFormalName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "residence_city_formal_name");
      final int _cursorIndexOfCityShortName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "residence_city_short_name");
      final int _cursorIndexOfSettlementFormalName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "residence_settlement_formal_name");
      final int _cursorIndexOfSettlementShortName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "residence_settlement_short_name");
      final int _cursorIndexOfStreetFormalName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "residence_street_formal_name");
      final int _cursorIndexOfStreetShortName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "residence_street_short_name");
      // The four passport columns are resolved last, mirroring indexes 35 to 38 in bind().
      final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_series");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_number");
      final int _cursorIndexOfIssuedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_issued_by");
      final int _cursorIndexOfDepartmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_department_code");
      final VerificationDocuments _result;
      // Only the first row is read. When nothing matches, moveToFirst returns false and the method
      // returns null. Any further rows the query returned would be ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final boolean _tmpLiveWhereRegistered;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLiveWhereRegistered);
        // Any non-zero stored integer counts as true. A 1 written by bind() comes back as true,
        // and a 0 comes back as false.
        _tmpLiveWhereRegistered = _tmp != 0;
        final String _tmpInnNumber;
        // getString yields null for a NULL column, so an inn or snills number that was never set
        // comes back as null.
        _tmpInnNumber = _cursor.getString(_cursorIndexOfInnNumber);
        final String _tmpSnillsNumber;
        _tmpSnillsNumber = _cursor.getString(_cursorIndexOfSnillsNumber);
        final FiasAddress _tmpRegistration;
        // The registration is rebuilt only if at least one of its 15 columns is non-NULL. For
        // example, a row with only registration_flat set gives a FiasAddress whose flat is set and
        // whose other parts are null. A row with all 15 NULL gives a null registration, even if a
        // FiasAddress with every part null was saved.
        if (! (_cursor.isNull(_cursorIndexOfPostCode) && _cursor.isNull(_cursorIndexOfHouse) && _cursor.isNull(_cursorIndexOfBuilding) && _cursor.isNull(_cursorIndexOfConstruction) && _cursor.isNull(_cursorIndexOfFlat) && _cursor.isNull(_cursorIndexOfRegionFormalName) && _cursor.isNull(_cursorIndexOfRegionShortName) && _cursor.isNull(_cursorIndexOfDistrictFormalName) && _cursor.isNull(_cursorIndexOfDistrictShortName) && _cursor.isNull(_cursorIndexOfCityFormalName) && _cursor.isNull(_cursorIndexOfCityShortName) && _cursor.isNull(_cursorIndexOfSettlementFormalName) && _cursor.isNull(_cursorIndexOfSettlementShortName) && _cursor.isNull(_cursorIndexOfStreetFormalName) && _cursor.isNull(_cursorIndexOfStreetShortName))) {
          final String _tmpPostCode;
          _tmpPostCode = _cursor.getString(_cursorIndexOfPostCode);
          final String _tmpHouse;
          _tmpHouse = _cursor.getString(_cursorIndexOfHouse);
          final String _tmpBuilding;
          _tmpBuilding = _cursor.getString(_cursorIndexOfBuilding);
          final String _tmpConstruction;
          _tmpConstruction = _cursor.getString(_cursorIndexOfConstruction);
          final String _tmpFlat;
          _tmpFlat = _cursor.getString(_cursorIndexOfFlat);
          final FiasAddressField _tmpRegion;
          // Each name field is created only if its formal or short name is non-NULL. For example,
          // a formal name of "X" with a NULL short name yields a FiasAddressField whose short name
          // is null.
          if (! (_cursor.isNull(_cursorIndexOfRegionFormalName) && _cursor.isNull(_cursorIndexOfRegionShortName))) {
            final String _tmpFormalName;
            _tmpFormalName = _cursor.getString(_cursorIndexOfRegionFormalName);
            final String _tmpShortName;
            _tmpShortName = _cursor.getString(_cursorIndexOfRegionShortName);
            _tmpRegion = new FiasAddressField(_tmpFormalName,_tmpShortName);
          }  else  {
            _tmpRegion = null;
          }
          final FiasAddressField _tmpDistrict;
          if (! (_cursor.isNull(_cursorIndexOfDistrictFormalName) && _cursor.isNull(_cursorIndexOfDistrictShortName))) {
            final String _tmpFormalName_1;
            _tmpFormalName_1 = _cursor.getString(_cursorIndexOfDistrictFormalName);
            final String _tmpShortName_1;
            _tmpShortName_1 = _cursor.getString(_cursorIndexOfDistrictShortName);
            _tmpDistrict = new FiasAddressField(_tmpFormalName_1,_tmpShortName_1);
          }  else  {
            _tmpDistrict = null;
          }
          final FiasAddressField _tmpCity;
          if (! (_cursor.isNull(_cursorIndexOfCityFormalName) && _cursor.isNull(_cursorIndexOfCityShortName))) {
            final String _tmpFormalName_2;
            _tmpFormalName_2 = _cursor.getString(_cursorIndexOfCityFormalName);
            final String _tmpShortName_2;
            _tmpShortName_2 = _cursor.getString(_cursorIndexOfCityShortName);
            _tmpCity = new FiasAddressField(_tmpFormalName_2,_tmpShortName_2);
          }  else  {
            _tmpCity = null;
          }
          final FiasAddressField _tmpSettlement;
          if (! (_cursor.isNull(_cursorIndexOfSettlementFormalName) && _cursor.isNull(_cursorIndexOfSettlementShortName))) {
            final String _tmpFormalName_3;
            _tmpFormalName_3 = _cursor.getString(_cursorIndexOfSettlementFormalName);
            final String _tmpShortName_3;
            _tmpShortName_3 = _cursor.getString(_cursorIndexOfSettlementShortName);
            _tmpSettlement = new FiasAddressField(_tmpFormalName_3,_tmpShortName_3);
          }  else  {
            _tmpSettlement = null;
          }
          final FiasAddressField _tmpStreet;
          if (! (_cursor.isNull(_cursorIndexOfStreetFormalName) && _cursor.isNull(_cursorIndexOfStreetShortName))) {
            final String _tmpFormalName_4;
            _tmpFormalName_4 = _cursor.getString(_cursorIndexOfStreetFormalName);
            final String _tmpShortName_4;
            _tmpShortName_4 = _cursor.getString(_cursorIndexOfStreetShortName);
            _tmpStreet = new FiasAddressField(_tmpFormalName_4,_tmpShortName_4);
          }  else  {
            _tmpStreet = null;
          }
          // The argument order differs from the column order. It is post code, then the five name
          // fields from region to street, then house, building, construction and flat.
          _tmpRegistration = new FiasAddress(_tmpPostCode,_tmpRegion,_tmpDistrict,_tmpCity,_tmpSettlement,_tmpStreet,_tmpHouse,_tmpBuilding,_tmpConstruction,_tmpFlat);
        }  else  {
          _tmpRegistration = null;
        }
        final FiasAddress _tmpResidence;
        // Residence uses the same all-NULL test over its own 15 columns, independently of
        // registration, so one address can be null while the other is present.
        if (! (_cursor.isNull(_cursorIndexOfPostCode_1) && _cursor.isNull(_cursorIndexOfHouse_1) && _cursor.isNull(_cursorIndexOfBuilding_1) && _cursor.isNull(_cursorIndexOfConstruction_1) && _cursor.isNull(_cursorIndexOfFlat_1) && _cursor.isNull(_cursorIndexOfRegionFormalName_1) && _cursor.isNull(_cursorIndexOfRegionShortName_1) && _cursor.isNull(_cursorIndexOfDistrictFormalName_1) && _cursor.isNull(_cursorIndexOfDistrictShortName_1) && _cursor.isNull(_cursorIndexOfCityFormalName_1) && _cursor.isNull(_cursorIndexOfCityShortName_1) && _cursor.isNull(_cursorIndexOfSettlementFormalName_1) && _cursor.isNull(_cursorIndexOfSettlementShortName_1) && _cursor.isNull(_cursorIndexOfStreetFormalName_1) && _cursor.isNull(_cursorIndexOfStreetShortName_1))) {
          final String _tmpPostCode_1;
          _tmpPostCode_1 = _cursor.getString(_cursorIndexOfPostCode_1);
          final String _tmpHouse_1;
          _tmpHouse_1 = _cursor.getString(_cursorIndexOfHouse_1);
          final String _tmpBuilding_1;
          _tmpBuilding_1 = _cursor.getString(_cursorIndexOfBuilding_1);
          final String _tmpConstruction_1;
          _tmpConstruction_1 = _cursor.getString(_cursorIndexOfConstruction_1);
          final String _tmpFlat_1;
          _tmpFlat_1 = _cursor.getString(_cursorIndexOfFlat_1);
          final FiasAddressField _tmpRegion_1;
          if (! (_cursor.isNull(_cursorIndexOfRegionFormalName_1) && _cursor.isNull(_cursorIndexOfRegionShortName_1))) {
            final String _tmpFormalName_5;
            _tmpFormalName_5 = _cursor.getString(_cursorIndexOfRegionFormalName_1);
            final String _tmpShortName_5;
            _tmpShortName_5 = _cursor.getString(_cursorIndexOfRegionShortName_1);
            _tmpRegion_1 = new FiasAddressField(_tmpFormalName_5,_tmpShortName_5);
          }  else  {
            _tmpRegion_1 = null;
          }
          final FiasAddressField _tmpDistrict_1;
          if (! (_cursor.isNull(_cursorIndexOfDistrictFormalName_1) && _cursor.isNull(_cursorIndexOfDistrictShortName_1))) {
            final String _tmpFormalName_6;
            _tmpFormalName_6 = _cursor.getString(_cursorIndexOfDistrictFormalName_1);
            final String _tmpShortName_6;
            _tmpShortName_6 = _cursor.getString(_cursorIndexOfDistrictShortName_1);
            _tmpDistrict_1 = new FiasAddressField(_tmpFormalName_6,_tmpShortName_6);
          }  else  {
            _tmpDistrict_1 = null;
          }
          final FiasAddressField _tmpCity_1;
          if (! (_cursor.isNull(_cursorIndexOfCityFormalName_1) && _cursor.isNull(_cursorIndexOfCityShortName_1))) {
            final String _tmpFormalName_7;
            _tmpFormalName_7 = _cursor.getString(_cursorIndexOfCityFormalName_1);
            final String _tmpShortName_7;
            _tmpShortName_7 = _cursor.getString(_cursorIndexOfCityShortName_1);
            _tmpCity_1 = new FiasAddressField(_tmpFormalName_7,_tmpShortName_7);
          }  else  {
            _tmpCity_1 = null;
          }
          final FiasAddressField _tmpSettlement_1;
          if (! (_cursor.isNull(_cursorIndexOfSettlementFormalName_1) && _cursor.isNull(_cursorIndexOfSettlementShortName_1))) {
            final String _tmpFormalName_8;
            _tmpFormalName_8 = _cursor.getString(_cursorIndexOfSettlementFormalName_1);
            final String _tmpShortName_8;
            _tmpShortName_8 = _cursor.getString(_cursorIndexOfSettlementShortName_1);
            _tmpSettlement_1 = new FiasAddressField(_tmpFormalName_8,_tmpShortName_8);
          }  else  {
            _tmpSettlement_1 = null;
          }
          final FiasAddressField _tmpStreet_1;
          if (! (_cursor.isNull(_cursorIndexOfStreetFormalName_1) && _cursor.isNull(_cursorIndexOfStreetShortName_1))) {
            final String _tmpFormalName_9;
            _tmpFormalName_9 = _cursor.getString(_cursorIndexOfStreetFormalName_1);
            final String _tmpShortName_9;
            _tmpShortName_9 = _cursor.getString(_cursorIndexOfStreetShortName_1);
            _tmpStreet_1 = new FiasAddressField(_tmpFormalName_9,_tmpShortName_9);
          }  else  {
            _tmpStreet_1 = null;
          }
          _tmpResidence = new FiasAddress(_tmpPostCode_1,_tmpRegion_1,_tmpDistrict_1,_tmpCity_1,_tmpSettlement_1,_tmpStreet_1,_tmpHouse_1,_tmpBuilding_1,_tmpConstruction_1,_tmpFlat_1);
        }  else  {
          _tmpResidence = null;
        }
        final Passport _tmpPassport;
        // The passport is null only when all four passport columns are NULL. Any single non-NULL
        // column produces a Passport whose other three fields may be null.
        if (! (_cursor.isNull(_cursorIndexOfSeries) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfIssuedBy) && _cursor.isNull(_cursorIndexOfDepartmentCode))) {
          final String _tmpSeries;
          _tmpSeries = _cursor.getString(_cursorIndexOfSeries);
          final String _tmpNumber;
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
          final String _tmpIssuedBy;
          _tmpIssuedBy = _cursor.getString(_cursorIndexOfIssuedBy);
          final String _tmpDepartmentCode;
          _tmpDepartmentCode = _cursor.getString(_cursorIndexOfDepartmentCode);
          _tmpPassport = new Passport(_tmpSeries,_tmpNumber,_tmpIssuedBy,_tmpDepartmentCode);
        }  else  {
          _tmpPassport = null;
        }
        // The constructor order is uid, registration, live-where-registered flag, residence,
        // passport, inn, snills. This is not the column order that bind() uses.
        _result = new VerificationDocuments(_tmpUid,_tmpRegistration,_tmpLiveWhereRegistered,_tmpResidence,_tmpPassport,_tmpInnNumber,_tmpSnillsNumber);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run on every path, including when a column
      // lookup throws. This returns the cursor's resources and puts the pooled query object back
      // for reuse.
      _cursor.close();
      _statement.release();
    }
  }
}
