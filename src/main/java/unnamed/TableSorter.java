package unnamed;

import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/** A report's own row sorter. */
public class TableSorter extends TableRowSorter<TableModel>
{
}
