package com.quadavik.model.data.db.support

import android.util.Log
import com.quadavik.entity.Faq
import io.reactivex.Single
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Class that handles the DAO local data source. This ensures that methods are triggered on the
 * correct executor.
 */
class FaqLocalCache @Inject constructor(
        var faqDao: FaqDao, var ioExecutor: Executor
) {
    /**
     * Replace the stored FAQ entries with the given list.
     * @param faqList the new FAQ entries to be inserted.
     */
    fun insertFaqList(faqList: List<Faq>) {
        // Runs on ioExecutor, so this method returns before the table is cleared or filled.
        ioExecutor.execute {
            // Clearing first removes entries missing from the new list, which REPLACE alone would
            // keep.
            faqDao.clearTable()
            Log.d("faqLocalCache", "inserting " + faqList.size + " items")
            faqDao.insert(faqList)
        }
    }


    fun observeFaqList(): Single<List<Faq>> {
        return faqDao.observeFaqList()
    }


}
