// The web log DAO (dao.LogDatabase = dao.WebLogDao) under its shrunk name: the type that WebLogDao implements.
package id;

public interface b_2 {
}
