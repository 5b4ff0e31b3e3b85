/*
 * Converts a box tab to text with ItemDaoImpl.boxTabToString, binds it to parameter 1 of the
 * Statement passed to invoke, and returns Unit. Every mode binds the same way.
 */
package pl.velvenix.database.dao;

import functional.ValueCallback;
import kotlin.Unit;
import pl.velvenix.database.types.BoxTabEntity;
import sqlite.Statement;

public final class BoxTabBinder implements ValueCallback
{
	public final int mode;

	public final BoxTabEntity boxTab;

	public BoxTabBinder(ItemDaoImpl itemDao, BoxTabEntity boxTab, int mode)
	{
		this.mode = mode;
		this.boxTab = boxTab;
	}

    @Override public final Object invoke( Object o)
	{
		switch (this.mode)
		{
			case 0:
			{
				// Throws ClassCastException when invoked with anything other than a Statement.
				Statement stmt = (Statement)o;
				 stmt.bindText(1, ItemDaoImpl.boxTabToString( this.boxTab));
				return Unit.INSTANCE;
			}
			default:
			{
				Statement stmt = (Statement)o;
				 stmt.bindText(1, ItemDaoImpl.boxTabToString( this.boxTab));
				return Unit.INSTANCE;
			}
		}
	}

}
