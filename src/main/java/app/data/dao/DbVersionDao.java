/*
 * Declares saving a database version record and loading one by id.
 */
package app.data.dao;

import app.data.model.DbVersion;

public interface DbVersionDao {
    void insert(DbVersion dbVersion);

    DbVersion findById(int dbVersionId);

}
