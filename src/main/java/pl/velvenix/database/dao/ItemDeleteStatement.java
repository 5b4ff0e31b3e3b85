/*
 * Deletes a single item row. bind reads the id from an ItemEntity.ItemId and fills the one
 * placeholder with it.
 */
package pl.velvenix.database.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import app.distribution.model2.ItemEntity;

/**
 * Binds an item id to the delete-by-id statement.
 */
public final class ItemDeleteStatement extends EntityDeleteOrUpdateAdapter<Object>
{
	public ItemDeleteStatement(int variant)
	{
		super();
	}

	@Override
	public final void bind(SQLiteStatement statement, Object o)
	{
		ItemEntity.ItemId itemId = (ItemEntity.ItemId)o;
		if(itemId.id == null)
		{
			// In SQL, `id` = NULL is never true, so a null id deletes no row.
			statement.bindNull(1);
		}
		else
		{
			statement.bindText(1,itemId.id);
		}

	}

	@Override
	public final String createQuery()
	{
		return "DELETE FROM `item` WHERE `id` = ?";
	}

}
