package io.legado.app.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.wellelor.book.R
import io.legado.app.ui.main.bookshelf.BookshelfActivity
import io.legado.app.ui.main.my.MineActivity
import verify.LicenceVerifier

/** The launcher: checks the licence first, then offers the bookshelf and Mine. */
class HomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LicenceVerifier(this).verify()
        setContentView(R.layout.activity_home)
        entry(R.id.btn_bookshelf, BookshelfActivity::class.java)
        entry(R.id.btn_mine, MineActivity::class.java)
    }

    private fun entry(id: Int, screen: Class<*>) {
        findViewById<View>(id)!!.setOnClickListener { startActivity(Intent(this, screen)) }
    }
}
