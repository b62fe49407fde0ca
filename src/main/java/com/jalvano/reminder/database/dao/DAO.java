package com.jalvano.reminder.database.dao;

/**
 * Generic DAO for the entities.
 */
public interface DAO<T>
{
    /**
     * Looks up a single entry by its id.
     */
    T get(long id);

    T[] getAll();

    /**
     * Returns the id of the new entry.
     */
    long insert(T entry);

    void remove(long id);

    void update(T entry);
}
