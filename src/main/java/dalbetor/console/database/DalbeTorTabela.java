package dalbetor.console.database;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import lib.database.VBIColumn;
import lib.database.VBIDatabase;
import lib.database.VBIRow;
import lib.database.VBIStatement;
import lib.database.VeSDatabaseSqlException;
import lib.type.VeSInteger;

/**
 * Tabela (ou visão) lida e gravada como linhas R: cada campo público de R é a coluna de mesmo nome.
 */
public class DalbeTorTabela<R extends VBIRow> extends DalbeTorDatabase
{
	protected final String		is_tabela;
	private final Class<R>		io_cls_row;
	private final Field[]		io_fields;
	protected final String		is_colunas;
	private VBIStatement		io_stt_insert		= null;

	public DalbeTorTabela(VBIDatabase ao_database, String as_tabela, Class<R> ao_cls_row)
	{
		super(ao_database);

		ArrayList<Field>	lo_fields	= new ArrayList<Field>();
		StringBuilder		ls_colunas	= new StringBuilder();

		for (Field lo_field : ao_cls_row.getFields())
		{
			if (!Modifier.isStatic(lo_field.getModifiers()))
			{
				lo_fields.add(lo_field);
				ls_colunas.append(ls_colunas.length() == 0 ? "" : ", ").append(lo_field.getName());
			}
		}

		is_tabela	= as_tabela;
		io_cls_row	= ao_cls_row;
		io_fields	= lo_fields.toArray(new Field[0]);
		is_colunas	= ls_colunas.toString();
	}

	/**
	 * Linhas que atendem ao complemento dado (where/order by), na ordem do banco.
	 */
	public final R[] Select(String as_where) throws VeSDatabaseSqlException
	{
		return Select(select("select\t\t" + is_colunas + "\tfrom\t\t" + is_tabela + "\t" + as_where));
	}

	/**
	 * Linhas que atendem ao complemento dado (where com parâmetros "?"), com os valores dados na ordem
	 * dos parâmetros; a consulta preparada é fechada ao fim.
	 */
	public final R[] Select(String as_where, Object[] ao_valores) throws VeSDatabaseSqlException
	{
		VBIStatement lo_stt = StatementSelect(as_where);

		try
		{
			return Select(lo_stt.Select(Valores(ao_valores)));
		}
		finally
		{
			lo_stt.Close();
		}
	}

	/**
	 * Consulta preparada das colunas de R, com o complemento dado (where com parâmetros "?").
	 */
	protected final VBIStatement StatementSelect(String as_where) throws VeSDatabaseSqlException
	{
		return io_database.StatementSelect("select\t\t" + is_colunas + "\tfrom\t\t" + is_tabela + "\t" + as_where);
	}

	/**
	 * Lê todas as linhas do ResultSet, que é fechado.
	 */
	@SuppressWarnings("unchecked")
	protected final R[] Select(ResultSet ao_rs) throws VeSDatabaseSqlException
	{
		ArrayList<R>	lo_rows	= new ArrayList<R>();

		try
		{
			while (ao_rs.next())
			{
				R lo_row = io_cls_row.getDeclaredConstructor().newInstance();

				for (Field lo_field : io_fields)
				{
					lo_field.set(lo_row, ColunaGet(lo_field.getType(), ao_rs, lo_field.getName()));
				}
				lo_rows.add(lo_row);
			}
		}
		catch (SQLException ex)
		{
			throw new VeSDatabaseSqlException(ex);
		}
		catch (ReflectiveOperationException ex)
		{
			throw new VeSDatabaseSqlException("Linha de " + is_tabela + " não lida", ex);
		}
		finally
		{
			Close(ao_rs);
		}

		return lo_rows.toArray((R[]) Array.newInstance(io_cls_row, lo_rows.size()));
	}

	/**
	 * Grava cada linha com todas as colunas de R (campo nulo grava nulo).
	 */
	public final void Insert(R[] ao_rows) throws VeSDatabaseSqlException
	{
		if (io_stt_insert == null)
		{
			io_stt_insert = io_database.StatementInsert("insert into\t" + is_tabela + "\t(" + is_colunas + ")\tvalues\t(" + "?, ".repeat(io_fields.length - 1) + "?)");
		}

		try
		{
			for (R lo_row : ao_rows)
			{
				Object[] lo_valores = new Object[io_fields.length];

				for (int ln_1 = 0; ln_1 < io_fields.length; ln_1++)
				{
					lo_valores[ln_1] = io_fields[ln_1].get(lo_row);
				}
				io_stt_insert.Insert(Valores(lo_valores));
			}
		}
		catch (IllegalAccessException ex)
		{
			throw new VeSDatabaseSqlException("Linha de " + is_tabela + " não gravada", ex);
		}
	}

	/**
	 * Texto (char[]) e binário (byte[]) vão como String e bytes, que o driver do PostgreSQL aceita em
	 * colunas text e bytea; os demais tipos, por VBIColumn.
	 */
	private static Object ColunaGet(Class<?> ao_cls, ResultSet ao_rs, String as_coluna) throws SQLException
	{
		if (ao_cls == char[].class)
		{
			String ls_valor = ao_rs.getString(as_coluna);

			return (ls_valor == null ? null : ls_valor.toCharArray());
		}
		else if (ao_cls == byte[].class)
		{
			return ao_rs.getBytes(as_coluna);
		}

		return VBIColumn.Get(ao_cls, ao_rs, as_coluna);
	}

	/**
	 * Os valores a ligar num VBIStatement, com char[] trocado por String.
	 */
	protected static final Object[] Valores(Object[] ao_valores)
	{
		Object[] lo_valores = ao_valores.clone();

		for (int ln_1 = 0; ln_1 < lo_valores.length; ln_1++)
		{
			if (lo_valores[ln_1] instanceof char[])
			{
				lo_valores[ln_1] = new String((char[]) lo_valores[ln_1]);
			}
		}

		return lo_valores;
	}

	/**
	 * O número da primeira coluna da primeira linha da consulta preparada (contagem, sequência).
	 */
	protected final VeSInteger NumeroSelect(VBIStatement ao_stt, Object[] ao_valores) throws VeSDatabaseSqlException
	{
		ResultSet lo_rs = ao_stt.Select(ao_valores);

		try
		{
			lo_rs.next();

			return new VeSInteger(lo_rs.getBigDecimal(1));
		}
		catch (SQLException ex)
		{
			throw new VeSDatabaseSqlException(ex);
		}
		finally
		{
			Close(lo_rs);
		}
	}
}
